/*
 * Draws one row of a user picker for a lazy list, picking the user at the given index from items.
 * The row shows the user's real name with the current search text highlighted, a fixed label when
 * the user matches approvalItem, and a check icon when the user is checked. Tapping the row passes
 * the user's position in userItems, plus the user itself, to onShopItemCall. The row reads
 * searchTextField and approvalItem, which are Compose state, so it is redrawn when either changes.
 */
package com.galvevo.erp.v2.ui.widget.country

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galvevo.erp.R
import com.galvevo.erp.v2.data.model.bean.V2User
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.listing.HighlightText
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement

import unnamed.SpacerWidth

internal class PickerUserUIPickerUserUIClosure7x3x1x3(
    private val items: List<V2User>,
    private val onShopItemCall: (Int, V2User) -> Unit,
    private val userItems: SnapshotStateList<V2User>,
    private val searchTextField: MutableState<String>,
    private val approvalItem: MutableState<V2User?>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // The index counts into items, not userItems, so the click handler looks the position up
        // again by uid; if items is a filtered view, index 0 here may be position 5 in userItems.
        val item = items[index]
        val modifier = Modifier
            .height(40.dp)
            .background(Color.White)
            .clickableExt {
                // Reports the user's position in userItems, or -1 when it is not there
                onShopItemCall(userItems.indexOfFirst { it.uid == item.uid }, item)
            }
        val arrangement: RowArrangement = RowArrangement.VerticalCenter
        if (arrangement == RowArrangement.VerticalCenter) {
            Row(
                modifier = modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                SpacerWidth(20.dp)
                // Marks where the search text occurs within the name; a null realname is drawn as
                // an empty string.
                HighlightText(
                    Modifier,
                    item.realname ?: "",
                    searchTextField.value
                )
                // The label appears only for the row whose uid equals approvalItem's uid; when
                // approvalItem is null, the left side is null, so no row with a non-null uid gets
                // the label.
                if (approvalItem.value?.uid == item.uid) {
                    SpacerWidth(8.dp)
                    Text(
                        text = "当前用户",
                        modifier = Modifier,
                        color = Variables.N700,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                // The weighted spacer takes all leftover width, which pushes the check icon and
                // the trailing gap to the row's end.
                Spacer(Modifier.weight(1f))
                // The icon has no content description, so it adds nothing for accessibility; the
                // check state comes from the item itself, not from any state held here.
                if (item.isChecked) {
                    Icon(
                        painterResource(R.drawable.ic_confirm_check),
                        null,
                        Modifier.size(24.dp),
                        tint = Variables.B600
                    )
                }
                // This gap matches the 20 dp leading gap, so the contents sit evenly inset on both
                // sides.
                SpacerWidth(20.dp)
            }
        } else if (arrangement == RowArrangement.HorizontalCenter) {
            // Same contents as the row above, centered horizontally instead of vertically aligned.
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Center
            ) {
                SpacerWidth(20.dp)
                HighlightText(
                    Modifier,
                    item.realname ?: "",
                    searchTextField.value
                )
                if (approvalItem.value?.uid == item.uid) {
                    SpacerWidth(8.dp)
                    Text(
                        text = "当前用户",
                        modifier = Modifier,
                        color = Variables.N700,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                Spacer(Modifier.weight(1f))
                if (item.isChecked) {
                    Icon(
                        painterResource(R.drawable.ic_confirm_check),
                        null,
                        Modifier.size(24.dp),
                        tint = Variables.B600
                    )
                }
                SpacerWidth(20.dp)
            }
        }
    }
}
