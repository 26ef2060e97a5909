/*
 * Builds a bottom-sheet style dialog frame: a surface with rounded top corners holding a column of
 * a header, a content area and, optionally, a bottom button bar. The title and close callback go
 * to the header; the labels, enable flag and reset and confirm callbacks go to the bottom bar.
 */
package com.galvevo.erp.v2.ui.fragment.listing

import android.text.TextUtils
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.compose.mod
import com.blankj.utilcode.util.ScreenUtils

/**
 * By default the height stays between 100 dp and a bound taken from 0.75 of the screen height;
 * both labels default to empty, which hides the bottom bar.
 */
@Composable
fun ListingDialogSurface(
    modifier: Modifier = mod.heightIn(
        min = 100.dp, max = (ScreenUtils.getScreenHeight() * 0.75f).dp
    ),
    title: String,
    left: String = "",
    right: String = "",
    enable: Boolean = true,
    close: () -> Unit = {},
    resetClick: () -> Unit = {},
    confirmClick: () -> Unit = {},
    content: @Composable BoxScope.() -> Unit
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp,
            bottomStart = 0.dp,
            bottomEnd = 0.dp
        ),
        color = Variables.N200,
    ) {
        // The same modifier is applied here as well, so its height limits also bound the column.
        Column(modifier) {
            ListingDialogHead(title, close)

            // Weight 1 gives the content box all the height left after the header and bottom bar,
            // so long content gets less room rather than pushing the buttons past the height
            // limit.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                content()
            }

            // The bottom bar is shown only when at least one button label is set
            if (!TextUtils.isEmpty(left) || !TextUtils.isEmpty(right)) {
                Divider(
                    color = Variables.N150,
                    thickness = 1.dp
                )
                // The white surface sets the button bar apart from the N200 dialog colour behind
                // it.
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.White
                ) {
                    ListingDialogBottom(
                        left,
                        resetClick,
                        right,
                        enable,
                        confirmClick
                    )
                }
            }
        }
    }
}
