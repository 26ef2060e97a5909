/*
 * Jetpack Compose building blocks for ranking lists: a top toolbar, two list-row cards, rank
 * badges, bordered remote images and small label rows. BastSellingItem and AdvOrStockItem each put
 * a RankHeader beside a text column. RankHeader is a Glide-loaded image inside an AndroidView with
 * a RankIcon badge drawn over it. The text column stacks BetweenLabelValue or ClickOverflowText,
 * then AutoGroupLabel, then CountryLabel or CountryLabelPop. RankIcon and TabRankIcon are BoxScope
 * extensions, so they must be called inside a Box. CountryLabelPop keeps a remembered boolean that
 * its label flips on tap. Colours come from Variables and corner shapes from shape(n).
 */
package com.galvevo.erp.v2.ui.fragment.home.widget

import android.text.TextUtils
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.fragment.advertsing.keywords.ClickOverflowText
import com.galvevo.erp.v2.ui.fragment.advertsing.keywords.ClickTextExp
import com.galvevo.erp.v2.ui.widget.compose.ImageWidget
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement
import com.bumptech.glide.Glide
import unnamed.SpacerHeight
import unnamed.SpacerWidth

@Composable
fun RankCatWidget() {
}

/**
 * Draws a 44dp bar on Variables.bg with an optional back button at the top start and the title
 * centred across the full width, so the title stays centred whether or not the button is shown;
 * onBack can only fire when hasBack is true, because otherwise the button is never composed.
 */
@Composable
fun H1Toolbar(text: String?, hasBack: Boolean = true, onBack: () -> Unit = {}) {
    Surface(color = Variables.bg) {
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(44.dp),
            contentAlignment = Alignment.TopStart) {

            if (hasBack) {
                // scale shrinks the drawn button to 91 percent without changing the layout space
                // it takes in the bar.
                IconButton(
                    modifier = Modifier.scale(0.91f),
                    onClick = {
                        onBack()
                    }) {
                    Image(
                        painter = painterResource(id = R.mipmap.icon_nav_back),
                        contentDescription = null,
                    )
                }
            }

            Text(
                text = text.toString(),
                modifier = Modifier
                    .align(Alignment.Center),
                style = TextStyle(
                    color = Variables.N111,
                    fontSize = 20.sp,
                    fontWeight = FontWeight(600),
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp
                )
            )
        }
    }
}

/**
 * 爆款列表 广告活动 库存矣参数不一样
 */
@Composable
fun BastSellingItem(
    modifier: Modifier,
    index: Int,
    url: Any? = R.mipmap.img_default,
    label: String,
    value: String,
    subText: String?,
    isNullHide: Boolean = false,
    countrySrcId: Int? = null,
    vararg strs: String
) {
    // arrangement is a local constant set to VerticalCenter, so the first branch below is the one
    // that draws.
    val arrangement = RowArrangement.VerticalCenter
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = shape(6),
        color = Color.White
    ) {
        val rowModifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 12.dp, bottom = 16.dp)
        if (arrangement == RowArrangement.VerticalCenter) {
            Row(
                modifier = rowModifier,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 64dp image uses shape(6) instead of RankHeader's default shape(100), and the
                // rank badge is drawn over its top-left corner.
                RankHeader(
                    modifier = Modifier.size(64.dp),
                    index = index, url = url, shape = shape(6))
                SpacerWidth(8.dp)
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // Text column order is title with value on the right, then the non-blank strs
                    // joined by dividers, then the country row; the two 6dp spacers stay in place
                    // even when AutoGroupLabel receives nothing to show.
                    BetweenLabelValue(label, value)
                    SpacerHeight(6.dp)
                    AutoGroupLabel(Modifier, *strs)
                    SpacerHeight(6.dp)
                    // With isNullHide true and neither subText nor countrySrcId set, this row
                    // collapses to a 16dp spacer.
                    CountryLabel(subText, countrySrcId, isNullHide)
                }
            }
        } else if (arrangement == RowArrangement.HorizontalCenter) {
            Row(modifier = rowModifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                RankHeader(
                    modifier = Modifier.size(64.dp),
                    index = index, url = url, shape = shape(6))
                SpacerWidth(8.dp)
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    BetweenLabelValue(label, value)
                    SpacerHeight(6.dp)
                    AutoGroupLabel(Modifier, *strs)
                    SpacerHeight(6.dp)
                    CountryLabel(subText, countrySrcId, isNullHide)
                }
            }
        }
    }

}

/**
 * Same card structure as BastSellingItem but with a 72dp image, a 12dp gap, a one-line ellipsized
 * ClickOverflowText title instead of a label/value pair, and CountryLabelPop so the bottom text
 * can be tapped to expand. Because label is a trailing vararg, extra positional strings go into
 * label, so the defaulted parameters before it have to be passed by name to set them.
 */
@Composable
fun AdvOrStockItem(
    index: Int,
    text: String,
    url: Any? = R.mipmap.img_default,
    subText: String?,
    countrySrcId: Int? = null,
    isNullHide: Boolean = false,
    vararg label: String
) {
    val arrangement = RowArrangement.VerticalCenter
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = shape(6),
        color = Color.White
    ) {
        val rowModifier = Modifier
            .padding(start = 10.dp, top = 19.dp, end = 10.dp, bottom = 16.dp)
        if (arrangement == RowArrangement.VerticalCenter) {
            Row(
                modifier = rowModifier,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RankHeader(
                    modifier = Modifier.size(72.dp),
                    index = index, url = url, shape = shape(6))
                SpacerWidth(12.dp)
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    ClickOverflowText(
                        text = text, color = Variables.N111, fontSize = 14.sp, fontWeight = FontWeight(500), overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    SpacerHeight(6.dp)
                    AutoGroupLabel(Modifier, *label)
                    SpacerHeight(6.dp)
                    // CountryLabelPop remembers its expanded flag per call site, so each card
                    // toggles independently of the others.
                    CountryLabelPop(subText, countrySrcId, isNullHide)
                }
            }
        } else if (arrangement == RowArrangement.HorizontalCenter) {
            Row(modifier = rowModifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                RankHeader(
                    modifier = Modifier.size(72.dp),
                    index = index, url = url, shape = shape(6))
                SpacerWidth(12.dp)
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    ClickOverflowText(
                        text = text, color = Variables.N111, fontSize = 14.sp, fontWeight = FontWeight(500), overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    SpacerHeight(6.dp)
                    AutoGroupLabel(Modifier, *label)
                    SpacerHeight(6.dp)
                    CountryLabelPop(subText, countrySrcId, isNullHide)
                }
            }
        }
    }

}

/**
 * Overlays a rank badge at the top-left of the enclosing Box. Indices are zero-based: 0, 1 and 2
 * pick the no1, no2 and no3 backgrounds, and any other value, negative included, uses no. The
 * number printed is index + 1, so index 4 shows 5 on the no background. When isShow is false
 * nothing is drawn, though the image id is still chosen.
 */
@Composable
fun BoxScope.RankIcon(index: Int, isShow: Boolean = true) {
    val imgId = when (index) {
        0 -> {
            R.drawable.no1
        }
        1 -> {
            R.drawable.no2
        }
        2 -> {
            R.drawable.no3
        }
        else -> {
            R.drawable.no
        }
    }
    if (isShow) {
        Box(modifier = Modifier.align(Alignment.TopStart),
            contentAlignment = Alignment.Center) {
            ImageWidget(imgId, modifier = Modifier.width(15.dp))
            Text(
                "${index + 1}",
                modifier = Modifier
                    .align(Alignment.Center),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(R.font.d_din))
                )
            )
        }
    }
}

/**
 * Rank marker for tab lists: the first three positions show only a ranking icon with no number,
 * and later positions show index + 1 over ic_ranking. Any index below 3, negative included, takes
 * the icon branch. The inner when sends every value other than 0 and 1 to the third icon, so -1
 * shows icon_ranking_three3x. The numbered case aligns CenterStart in the parent Box, while the
 * icon case uses the parent's content alignment.
 */
@Composable
fun BoxScope.TabRankIcon(index: Int) {
    if (index < 3) {
        val imgId = when (index) {
            0 -> {
                R.mipmap.icon_ranking_one_3x
            }
            1 -> {
                R.mipmap.icon_ranking_two3x
            }
            else -> {
                R.mipmap.icon_ranking_three3x
            }
        }
        ImageWidget(imgId, modifier = Modifier.width(15.dp))
    } else {
        Box(modifier = Modifier.align(Alignment.CenterStart),
            contentAlignment = Alignment.Center) {
            ImageWidget(R.drawable.ic_ranking, modifier = Modifier.width(15.dp))
            Text(
                "${index + 1}",
                modifier = Modifier
                    .align(Alignment.Center),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(R.font.d_din))
                )
            )
        }
    }
}

/**
 * Variant that takes a plain Modifier and always occupies 18dp. With isShow true and index below 3
 * it shows the matching ranking icon; otherwise it shows index + 1 as N600 text. So isShow false
 * turns the top three into numbers as well, for example index 0 shows 1.
 */
@Composable
fun AdvRankIcon(modifier: Modifier, index: Int, isShow: Boolean = true) {
    if (isShow && index < 3) {
        Box(modifier = modifier.size(18.dp),
            contentAlignment = Alignment.TopStart) {
            val imgId = when (index) {
                0 -> {
                    R.mipmap.icon_ranking_one_3x
                }
                1 -> {
                    R.mipmap.icon_ranking_two3x
                }
                else -> {
                    R.mipmap.icon_ranking_three3x
                }
            }
            ImageWidget(imgId, modifier = Modifier.width(15.dp))
        }
    } else {
        Box(modifier = modifier.size(18.dp),
            contentAlignment = Alignment.TopStart) {
            // Text's explicit fontFamily argument takes precedence over the fontFamily inside
            // style, so the number is drawn in d_din_bold.
            Text(
                "${index + 1}",
                modifier = Modifier
                    .align(Alignment.Center),
                fontFamily = FontFamily(Font(R.font.d_din_bold)),
                style = TextStyle(
                    color = Variables.N600,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(R.font.d_din))
                )
            )
        }
    }
}

/**
 * Outer Box is sized by modifier; inside it, a clipped, bordered Box reuses the same modifier plus
 * 1dp start padding and hosts an AppCompatImageView that Glide fills from url. RankIcon is
 * composed last, so it draws on top at the top-left. url goes straight to Glide's load, so any
 * model Glide accepts works, including the default drawable resource id. Both the loading state
 * and a failed load show img_default.
 */
@Composable
fun RankHeader(
    modifier: Modifier = Modifier.size(64.dp),
    index: Int,
    url: Any?,
    shape: Shape = shape(100),
    isShow: Boolean = true,
    ) {
    Box(modifier = modifier,
        contentAlignment = Alignment.TopStart) {

        Box(
            modifier = modifier
                .padding(start = 1.dp)
                .clip(shape)
                .border(1.0.dp, Variables.N200, shape = shape),
            contentAlignment = Alignment.Center
        ) {
            // The factory builds the ImageView once and loading happens in update, so recomposing
            // with a different url reloads into the existing view rather than creating a new one.
            AndroidView(
                factory = { context ->
                    AppCompatImageView(context).apply {
                        scaleType = ImageView.ScaleType.FIT_CENTER
                    }
                },
                modifier = Modifier
                    .fillMaxWidth(),
                update = {
                    Glide.with(it)
                        .load(url)
                        .placeholder(R.mipmap.img_default)
                        .error(R.mipmap.img_default)
                        .into(it)
                }
            )
        }

        RankIcon(index, isShow)
    }
}



/**
 * Same clipped, bordered Glide image as inside RankHeader, but without a rank badge and with a
 * caller-chosen border colour; the ImageView keeps its default scale type.
 */
@Composable
fun ShapeImage(
    modifier: Modifier = Modifier.size(64.dp),
    url: Any?,
    shape: Shape = shape(100),
    borderColor: Color = Variables.N200,
) {
    Box(
        modifier = modifier
            .padding(start = 1.dp)
            .clip(shape)
            .border(1.0.dp, borderColor, shape = shape),
        contentAlignment = Alignment.Center
    ) {
        AndroidView(
            factory = { context ->
                AppCompatImageView(context)
            },
            modifier = Modifier
                .fillMaxWidth(),
            update = {
                Glide.with(it)
                    .load(url)
                    .placeholder(R.mipmap.img_default)
                    .error(R.mipmap.img_default)
                    .into(it)
            }
        )
    }
}


/**
 * Lays out the given strings in one row separated by thin N400 dividers. Blank and empty strings
 * are dropped first, and a divider follows every item except the last. So ("EU", "", "SKU1", " ")
 * gives EU | SKU1 with one divider, and no arguments gives an empty row. Each text uses weight(1f,
 * false), so items shrink and ellipsize at one line when space runs out but do not stretch to fill
 * spare width.
 */
@Composable
fun AutoGroupLabel(
    modifier: Modifier = Modifier,
    vararg str: String
) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        val list = str.filter { it.isNotEmpty() && !it.isBlank() }
        list.forEachIndexed { i, it ->
            Text(
                text = it,
                style = TextStyle(
                    color = Variables.N700,
                    fontSize = 12.sp,
                    lineHeight = 18.sp,
                    fontWeight = FontWeight(400)
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = modifier.weight(1f, false),
            )
            if (i < list.size - 1) {
                // The divider is a 1 by 8dp Surface with rounded corners; the empty Box only fills
                // its required content slot.
                Surface(
                    modifier = Modifier
                        .padding(start = 6.dp, end = 6.dp)
                        .width(1.dp)
                        .height(8.dp),
                    shape = RoundedCornerShape(3.dp),
                    color = Variables.N400
                ) {
                    Box {}
                }
            }
        }
    }
}

/**
 * Shows an optional country flag followed by a one-line tag. The row is replaced by a 16dp spacer
 * only when isNullHide is true, tag is null or empty, and countrySrc is null. countrySrc is passed
 * to painterResource, so it must be a drawable resource id. 0 counts as no flag, so countrySrc 0
 * with isNullHide true still renders the row, just without the flag and its 6dp gap.
 */
@Composable
fun CountryLabel(tag: String?, countrySrc: Int? = null, isNullHide: Boolean = false, textColor: Color = Variables.N700) {
    val state = remember {
        mutableStateOf(false)
    }
    if (isNullHide && TextUtils.isEmpty(tag) && countrySrc == null) {
        SpacerHeight(16.dp)
    } else {
        Row(verticalAlignment = Alignment.CenterVertically) {
            countrySrc?.let {
                if (it != 0) {
                    Image(
                        painter = painterResource(it),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp, 12.dp).clip(shape(2)).border(0.5.dp, Variables.N200, shape(2)),
                        contentScale = ContentScale.Fit,
                    )
                    SpacerWidth(6.dp)
                }
            }
            // weight(1f, false) lets the tag take only the width left after the flag and ellipsize
            // there instead of widening the row.
            Text(
                text = tag.toString(),
                style = TextStyle(
                    color = textColor,
                    fontSize = 12.sp,
                    lineHeight = 16.sp,
                    fontWeight = FontWeight(400)
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f, false),
            )
        }
    }
}

/**
 * Same flag and hiding rules as CountryLabel, but the tag is handed to ClickTextExp together with
 * the remembered expanded flag. The content lambda draws the tag and inverts that flag on each
 * tap, so ClickTextExp receives the new value on the next recomposition.
 */
@Composable
fun CountryLabelPop(tag: String?, countrySrc: Int? = null, isNullHide: Boolean = false, textColor: Color = Variables.N700) {
    val state = remember {
        mutableStateOf(false)
    }
    if (isNullHide && TextUtils.isEmpty(tag) && countrySrc == null) {
        SpacerHeight(16.dp)
    } else {
        Row(verticalAlignment = Alignment.CenterVertically) {
            countrySrc?.let {
                if (it != 0) {
                    Image(
                        painter = painterResource(it),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp, 12.dp).clip(shape(2)).border(0.5.dp, Variables.N200, shape(2)),
                        contentScale = ContentScale.Fit,
                    )
                    SpacerWidth(6.dp)
                }
            }
            ClickTextExp(
                modifier = Modifier.weight(1f, false),
                text = "$tag",
                state = state.value,
                onExpanded = { _ ->
                    // Tapping the label toggles the expanded popup state
                    Text(
                        text = "$tag",
                        modifier = Modifier.clickable { state.value = !state.value },
                        style = TextStyle(
                            color = textColor,
                            fontSize = 12.sp,
                            lineHeight = 16.sp,
                            fontWeight = FontWeight(400)
                        ),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            )
        }
    }
}

/**
 * Puts a label on the left and a bold B600 value on the right of one line. Because the label has
 * weight(1f), Row measures it after the value and gives it only the remaining width. A long label
 * therefore ellipsizes while the value keeps its full width, unless the value alone is wider than
 * the row, in which case it ellipsizes too.
 */
@Composable
fun BetweenLabelValue(label: String, value: String) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            style = TextStyle(
                color = Variables.N111,
                fontSize = 16.sp,
                fontWeight = FontWeight(500),
                textAlign = TextAlign.Start,
                lineHeight = 20.sp
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        SpacerWidth(8.dp)
        Text(
            text = value,
            style = TextStyle(
                color = Variables.B600,
                fontSize = 18.sp,
                fontWeight = FontWeight(700),
                fontFamily = FontFamily(Font(R.font.d_din)),
                textAlign = TextAlign.Right
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
