/*
 * Compose building blocks for a two-column country picker popup. LeftItem draws a group row for
 * the left column and RightItem a country row for the right. TopPopSurface frames caller content
 * under a search bar and adds an optional reset/confirm footer, while CheckBox switches between
 * two drawables. None of these hold selection state: callers pass isChecked, index and selectIndex
 * and get changes back through callbacks. The only state kept here is the search text inside
 * TopPopSurface.
 */
package com.galvevo.erp.v2.ui.widget.country

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galvevo.erp.R
import com.galvevo.erp.v2.data.model.bean.CountryGroup
import com.galvevo.erp.v2.data.model.bean.CountryItem
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.bottom.BottomResetConfirm
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement
import com.galvevo.erp.v2.ui.widget.compose.RowItem

import unnamed.SpacerHeight
import unnamed.SpacerWidth

/**
 * A checked item turns its name B700 and gains a trailing 24dp check icon. The 16dp spacers on
 * both ends stay put whether or not the icon shows.
 */
@Composable
fun RightItem(modifier: Modifier, item: CountryItem) {
    Surface(modifier.height(44.dp).fillMaxWidth()) {
        RowItem(arrangement = RowArrangement.VerticalCenter) {
            SpacerWidth(16.dp)
            Text(
                text = item.name,
                style = TextStyle(
                    color = if (item.isChecked) Variables.B700 else Variables.N111,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 20.sp,
                )
            )
            // The weighted spacer takes all leftover width, which keeps the check icon at the
            // right edge however short the name is.
            Spacer(Modifier.weight(1f))
            if (item.isChecked) {
                Icon(
                    painter = painterResource(R.drawable.ic_confirm_check),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Variables.B600,
                )
            }
            SpacerWidth(16.dp)
        }
    }
}

@Composable
fun LeftItem(modifier: Modifier, index: Int, selectIndex: Int, item: CountryGroup) {
    // The row just above the selected one (selectIndex == index + 1) gets a rounded bottom-end
    // corner, and the row just below (index - 1) gets a rounded top-end corner. For example, with
    // selectIndex 3, row 2 rounds bottom-end and row 4 rounds top-end. Any other row, the selected
    // one included, uses shape(0).
    val shape = when (Unit) {
        else -> {
            when (selectIndex) {
                index + 1 -> {
                    RoundedCornerShape(bottomEnd = 8.dp)
                }

                index - 1 -> {
                    RoundedCornerShape(topEnd = 8.dp)
                }

                else -> {
                    shape(0)
                }
            }
        }
    }
    // The selected row is white and every other row is N150, so the corners chosen above curve its
    // grey neighbours toward the white row.
    Surface(
        modifier = modifier,
        shape = shape,
        color = if (index == selectIndex) Color.White else Variables.N150
    ) {
        RowItem(
            modifier = Modifier
                .height(44.dp)
                .fillMaxWidth(),
            arrangement = RowArrangement.VerticalCenter,
        ) {
            SpacerWidth(12.dp)
            // The blue dot shows when the group is checked or isSellerAll is set. Otherwise a 5dp
            // spacer takes its place, so names line up with dotted rows.
            when {
                item.isChecked || item.isSellerAll -> {
                    Box(
                        Modifier
                            .size(5.dp)
                            .background(
                                Variables.B600,
                                shape(3)
                            )
                    )
                }

                else -> SpacerWidth(5.dp)
            }
            SpacerWidth(4.dp)
            // Group names are held to one line with an ellipsis so the 44dp row height never
            // grows.
            Text(
                text = item.chinese.toString(),
                style = TextStyle(
                    color = if (item.isChecked) Variables.N111 else Variables.N800,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 20.sp,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Each second-name parameter defaults to its first-name twin: isMultipleChoice to isChecked,
 * confirmText to rightText, onConfirmClicked to onClick, and onQueryTextChange to textChanged with
 * null mapped to "". Passing either name therefore works. Toggling the check calls onCheckCall
 * first and then onButtonClicked.
 */
@Composable
fun TopPopSurface(
    isChecked: Boolean = false,
    isShowPadding: Boolean = false,
    onSearch: KeyboardActionScope.() -> Unit = {},
    rightText: String = "确定",
    textChanged: (String) -> Unit = {},
    onCheckCall: (Boolean) -> Unit = {},
    onClick: (Boolean) -> Unit = {},
    // PickerPlatformUI's call form: the same frame under its names; isSearch = false leaves out the search field
    isMultipleChoice: Boolean = isChecked,
    isSearch: Boolean = true,
    placeholderSearch: String? = null,
    confirmText: String = rightText,
    onQueryTextChange: (String?) -> Unit = { textChanged(it ?: "") },
    onButtonClicked: () -> Unit = {},
    onConfirmClicked: (Boolean) -> Unit = onClick,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Holds the search text across recompositions and is fed back into the search bar. Each edit
    // updates it before being forwarded to onQueryTextChange.
    var value by remember {
        mutableStateOf("")
    }
    Surface(
        shape = RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomStart = 16.dp, bottomEnd = 16.dp),
        color = Color.White,
    ) {
        Column(
            verticalArrangement  = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Surface(
                color = Color.White,
            ) {
                TopPopSearchBar(
                    onCheckChanged = {
                        onCheckCall(it)
                        onButtonClicked()
                    },
                    checked = isMultipleChoice,
                    text = value,
                    onSearch = onSearch,
                    onTextChanged = {
                        value = it
                        onQueryTextChange(it)
                    },
                    isSearch = isSearch,
                )
            }
            content()
            // In multiple-choice mode the footer is a divider plus BottomResetConfirm, which
            // receives confirmText and onConfirmClicked. Otherwise isShowPadding adds a 16dp gap.
            // In multiple-choice mode isShowPadding has no effect.
            when {
                isMultipleChoice -> {
                    Divider(thickness = 0.5.dp, color = Variables.N200)
                    BottomResetConfirm(
                        Modifier.padding(horizontal = 20.dp, vertical = 12.dp),
                        rightText = confirmText,
                        isUpdate = onConfirmClicked
                    )
                }
                isShowPadding -> SpacerHeight(16.dp)
            }
        }
    }
}

/**
 * Any modifier passed in replaces the 20dp default entirely, so callers must size the image
 * themselves.
 */
@Composable
fun CheckBox(modifier: Modifier = Modifier.size(20.dp), isChecked: Boolean) {
    if (isChecked) {
        Image(
            painter = painterResource(id = R.drawable.icon_checkbox_sel),
            contentDescription = null,
            modifier = modifier
        )
    } else {
        Image(
            painter = painterResource(id = R.drawable.icon_checkbox),
            contentDescription = null,
            modifier = modifier
        )
    }
}
