package com.galvevo.erp.v2.ui.fragment.home.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables

/**
 * The head of a home card: its title, which opens the card's page ([onHeaderClick], also named [onClick] by some
 * cards) and shows an arrow when [showArrow], then the card's own controls ([content]).
 */
@Composable
fun HomeHeader(
    modifier: Modifier = Modifier,
    title: String,
    showArrow: Boolean = true,
    onClick: () -> Unit = {},
    onHeaderClick: () -> Unit = onClick,
    content: @Composable RowScope.() -> Unit = {},
) {
    Row(modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Row(Modifier.clickableExt { onHeaderClick() }, verticalAlignment = Alignment.CenterVertically) {
            Text(title, color = Variables.N111, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            if (showArrow) Image(painterResource(R.drawable.ic_arrow_shart_right), null, Modifier.padding(start = 4.dp).size(16.dp))
        }
        content()
    }
}
