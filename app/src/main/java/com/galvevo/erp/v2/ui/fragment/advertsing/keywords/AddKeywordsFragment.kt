/*
 * Provides two Compose helpers that show a text in a dropdown menu, one toggled by a click and one
 * by a long press on clipped text, and a dialog fragment that builds its form in Compose. The
 * fragment reads an AdvKeywordsBean from the shared "addKeywords" channel once, when its view is
 * created, and seeds the editable query from it. It then passes the chosen match-type index, the
 * typed query, the bean and a lambda that calls dismiss() to UserKeywordsViewModel.createKeywords.
 * Each composable keeps its menu state in remembered MutableStates that belong to its own call
 * site.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.keywords

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.material.LocalTextStyle
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.TextField
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.galvevo.erp.v2.app.utils.shareViewModels
import com.galvevo.erp.v2.data.model.bean.AdvKeywordsBean
import com.galvevo.erp.v2.ui.compose.theme.MaterialAppTheme
import com.galvevo.erp.v2.ui.fragment.advertsing.compont.AbsDialogFragment
import com.galvevo.erp.v2.viewmodel.request.ShareViewModel
import com.galvevo.erp.v2.viewmodel.request.UserKeywordsViewModel

/**
 * 增加关键词
 */
/**
 * 点击带展开
 */
@Composable
fun ClickTextExp(
    modifier: Modifier, text: String, enabled: Boolean = true,
    content: @Composable() (BoxScope.() -> Unit), color: Color = Color.Black
) {
    // The remembered open flag survives recomposition. A click toggles it, and both dismissing the
    // menu and choosing its single item clear it.
    var isShowDialog = remember {
        mutableStateOf(false)
    }
    // When enabled is false the click lambda leaves the state unchanged, so this Box cannot open
    // the menu.
    Box(modifier = modifier.clickableExt(onClick = {
        if (enabled) {
            isShowDialog.value = !isShowDialog.value
        }
    }), contentAlignment = Alignment.CenterStart) {
        // The caller's content is drawn first, and the DropdownMenu is anchored to this same Box,
        // so the menu opens relative to that content.
        content.invoke(this)
        DropdownMenu(
            expanded = isShowDialog.value,
            onDismissRequest = {
                isShowDialog.value = false
            },
        ) {
            DropdownMenuItem(onClick = {
                isShowDialog.value = false
            }) {
                // The menu's only item shows the text in the given color, and tapping it just
                // closes the menu.
                Text(text = text, color = color)
            }
        }
    }
}


/**
 * Renders text with the same styling parameters as Material Text. On a long press it shows the
 * whole string in a dropdown menu, but only if the latest layout reported visual overflow, for
 * example when maxLines = 1 with Ellipsis cut the text.
 */
@Composable
fun ClickOverflowText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign = TextAlign.Start,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    useMaterialTheme: Boolean = true,
    style: TextStyle = LocalTextStyle.current
) {
    // This flag is updated by every onTextLayout callback. Before the first layout it is false, so
    // a long press does nothing.
    val hasOverflow = remember {
        mutableStateOf(false)
    }
    val isShowDialog = remember {
        mutableStateOf(false)
    }
    val contentColor = LocalContentColor.current
    val contentAlpha = LocalContentAlpha.current
    // Color precedence runs from the explicit color, to the style's color, to LocalContentColor
    // with LocalContentAlpha applied. For example, if both colors are unspecified, a black content
    // color with alpha 0.74 yields black at 0.74 alpha.
    val overrideColorOrUnspecified = if (color != Color.Unspecified) {
        color
    } else if (style.color != Color.Unspecified) {
        style.color
    } else {
        contentColor.copy(alpha = contentAlpha)
    }
    // Records where the last long press landed, in pixels relative to the Box.
    val offset = remember {
        mutableStateOf(Offset.Zero)
    }
    // Keying pointerInput on Unit keeps one gesture detector for the Box's lifetime. The lambdas
    // read State objects, so they still see current values without restarting.
    Box(modifier = modifier.pointerInput(Unit) {
        detectTapGestures(
            // A long press opens the full-text menu only when the text is clipped
            onLongPress = {
                offset.value = it
                if (hasOverflow.value) {
                    // The flag is toggled rather than set, so a second long press on clipped text
                    // closes an open menu.
                    isShowDialog.value = !isShowDialog.value
                }
            }
        )
    }, contentAlignment = Alignment.CenterStart) {
        // Only explicitly given parameters override style. Unspecified or null ones keep the
        // style's own values.
        val mergedStyle = style.merge(
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontStyle = fontStyle,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            textDecoration = textDecoration,
            textAlign = textAlign,
            lineHeight = lineHeight,
        )
        BasicText(
            text = text,
            modifier = Modifier,
            style = mergedStyle,
            onTextLayout = {
                try {
                    // hasVisualOverflow is true when maxLines or the available width or height
                    // clipped the text, and that is what enables the long-press menu.
                    hasOverflow.value = it.hasVisualOverflow
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            minLines = minLines,
            color = ColorProducer {
                // The producer returns the color resolved above for this composition.
                overrideColorOrUnspecified
            }
        )
        // With useMaterialTheme, the menu sits inside a theme whose colors are all transparent, so
        // menu parts that take their colors from the theme turn transparent. The item text stays
        // visible because its color is passed explicitly.
        if (useMaterialTheme) {
            MaterialTheme(
                colors = MaterialTheme.colors.copy(
                    primary = Color.Transparent,
                    primaryVariant = Color.Transparent,
                    secondary = Color.Transparent,
                    secondaryVariant = Color.Transparent,
                    background = Color.Transparent,
                    surface = Color.Transparent,
                    error = Color.Transparent,
                    onPrimary = Color.Transparent,
                    onSecondary = Color.Transparent,
                    onBackground = Color.Transparent,
                    onSurface = Color.Transparent,
                    onError = Color.Transparent,
                    isLight = false
                ),
            ) {
                DropdownMenu(
                    expanded = isShowDialog.value,
                    onDismissRequest = {
                        isShowDialog.value = false
                    },
                ) {
                    DropdownMenuItem(onClick = {
                        isShowDialog.value = false
                    }) {
                        Text(text = text, color = overrideColorOrUnspecified)
                    }
                }
            }
        } else {
            // This branch keeps the surrounding theme and shifts the menu 8 dp down from its
            // anchored position.
            DropdownMenu(
                expanded = isShowDialog.value,
                onDismissRequest = {
                    isShowDialog.value = false
                },
                offset = DpOffset(0.dp, 8.dp),
            ) {
                DropdownMenuItem(onClick = {
                    isShowDialog.value = false
                }) {
                    // The color parameter is passed as given. When it is Color.Unspecified, Text
                    // falls back to its style and the content color.
                    Text(text = text, color = color)
                }
            }
        }
    }
}

/** Adds the search term handed over in the "addKeywords" channel as a keyword of its ad group (the class is missing
 *  from the sources; written from UserKeywordsFragment's calls, on the AddKeywordUI rows). */
class AddKeywordsFragment : AbsDialogFragment() {
    /**
     * This view model is scoped to this fragment. It supplies the match-type labels, the loading
     * events and createKeywords.
     */
    val model: UserKeywordsViewModel by viewModels()
    /**
     * It is obtained through shareViewModels with the key "AddKeywordsFragment" and is the source
     * of the "addKeywords" channel read below.
     */
    private val shareViewModel: ShareViewModel by shareViewModels("AddKeywordsFragment")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The view model's loading events are routed to the dialog's showLoading and
            // dismissLoading and tied to this fragment through observeInFragment.
            model.loadingChange.showDialog.observeInFragment(this@AddKeywordsFragment) { showLoading() }
            model.loadingChange.dismissDialog.observeInFragment(this@AddKeywordsFragment) { dismissLoading() }
            // The channel is read once per view creation, so later changes to it do not update the
            // form. If the value is null, the fields show empty strings and the confirm button
            // does nothing.
            val info = shareViewModel.getChannel<AdvKeywordsBean>("addKeywords").value
            setContent {
                // Seeded from the bean's query. remember keeps the user's edits across
                // recompositions but not across view recreation.
                val query = remember { mutableStateOf(info?.query.orEmpty()) }
                // This is the index into selectMatchArr that createKeywords receives. It starts at
                // the first match type.
                val index = remember { mutableStateOf(0) }
                MaterialAppTheme {
                    Column(Modifier.padding(12.dp)) {
                        Text("添加关键词")
                        Row { AddKeywordsLabel("广告活动"); AddKeywordsValueClick(info?.campaignName.orEmpty()) }
                        Row { AddKeywordsLabel("广告组"); AddKeywordsValue(info?.adGroupName.orEmpty()) }
                        TextField(query.value, { query.value = it }, Modifier.fillMaxWidth())
                        // Draws one radio button per label. A button is selected when its position
                        // equals index.
                        Row { model.selectMatchArr.forEachIndexed { i, t -> RadioButton(index.value == i, { index.value = i }); Text(t) } }
                        // The button is enabled only for a non-blank query, so "  " keeps it
                        // disabled. The trailing lambda handed to createKeywords calls dismiss().
                        Button({ info?.let { model.createKeywords(index.value, query.value, it) { dismiss() } } }, enabled = query.value.isNotBlank()) { Text("确定") }
                    }
                }
            }
        }

    /**
     * newInstance creates the fragment with an empty arguments Bundle. Its data comes from the
     * shared channel, not from the arguments.
     */
    companion object {
        @JvmStatic
        fun newInstance() = AddKeywordsFragment().apply { arguments = Bundle() }
    }
}
