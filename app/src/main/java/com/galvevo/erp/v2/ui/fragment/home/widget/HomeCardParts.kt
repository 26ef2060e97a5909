package com.galvevo.erp.v2.ui.fragment.home.widget

// Written from their callers in PendingOrderItems.kt, SalesCardList.kt and HomeDemoCards.kt (OrderProfitText, SaleVariantText, SalesCardList, the demo cards).

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.LocalTextStyle
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.theme.Variables

/** Alibaba PuHuiTi has no font file among the app's fonts: the default face stands in. */
val AlibabaFont: FontFamily = FontFamily.Default

/** The DIN face of the app's fonts. */
fun DinFamily() = FontFamily(Font(R.font.d_din))

/** [content] with [badge] at its top end (material3's BadgedBox). */
@Composable
fun ReBadgedAlpha(modifier: Modifier = Modifier, badge: @Composable BoxScope.() -> Unit, content: @Composable BoxScope.() -> Unit) =
    BadgedBox(badge, modifier, content)

/** A sales tab: the figure, under it the change ([item].second: text and its colour "#RRGGBB"); the checked tab in blue. */
@Composable
fun TabContent(index: Int, item: Pair<String, Pair<String, String>>, currentCheck: MutableIntState) {
    Column(Modifier.padding(vertical = 8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(item.first, color = if (currentCheck.intValue == index) Variables.B700 else Variables.N800,
            fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = DinFamily())
        Text(item.second.first, color = Color(android.graphics.Color.parseColor(item.second.second)), fontSize = 12.sp)
    }
}

/** The preview's name for this file group's card: PendingOrderUI with no figures. */
@Composable
fun HomeCardTodaySale() = PendingOrderUI()

/** [html] as styled text; a tapped link's url goes to [onLinkClick]. */
@Composable
fun HtmlText(html: String, modifier: Modifier = Modifier, style: TextStyle = LocalTextStyle.current, onLinkClick: (String) -> Boolean = { false }) =
    Text(AnnotatedString.fromHtml(html, linkInteractionListener = { (it as? LinkAnnotation.Url)?.let { link -> onLinkClick(link.url) } }), modifier, style = style)
