package com.galvevo.erp.v2.ui.fragment.count.widget

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.galvevo.erp.R

// Names the statistics widgets (CountCommWidget) draw with.

/** The count widgets' fonts: DIN bold from the app's fonts; Pricedown and Teko are not among them, the default face stands in */
val DINBoldFamily = FontFamily(Font(R.font.d_din_bold))
val PricedownFamily = FontFamily.Default
val Teko = FontFamily.Default

/** The side margin of the search row's icons */
val marginHorizontal = 12.dp

fun isNotEmpty(text: String?) = !text.isNullOrEmpty()

/** What a tile's press was: a plain click or a long press */
enum class OpName { Done, LongPress }

/** Keeps the camera / album permission settings the permission widgets were given */
class ConfigCaretaker

/** The statistics date picker's state: [openDatePickerDialog] asks for the dialog */
class CountViewModel : ViewModel() {
    var datePickerOpen by mutableStateOf(false)
    fun openDatePickerDialog() { datePickerOpen = true }
}

/** Clears the view models the activity of [context] keeps (the context menu's reset) */
object FragmentViewModelStores {
    fun clearAllStore(context: Context) { (context as? FragmentActivity)?.viewModelStore?.clear() }
}

fun String.copyToClipboard(context: Context) =
    (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("text", this))

fun String.showToast() = com.galvevo.erp.v2.app.ext.showToast(this)

/** A rounded button: [text] in [textColor] on [color] (colour resources) */
@Composable
fun CommonButtonWidget(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Int = R.color.c_nBlue,
    color: Int = R.color.white,
    onClick: () -> Unit,
) = Button(onClick, modifier, shape = RoundedCornerShape(20.dp), colors = ButtonDefaults.buttonColors(containerColor = colorResource(color))) {
    Text(text, Modifier.padding(horizontal = 16.dp), color = colorResource(textColor), fontSize = 14.sp)
}

@Composable
fun XSpacer(width: Dp) = Spacer(Modifier.width(width))

@Composable
fun YSpacer(height: Dp) = Spacer(Modifier.height(height))

/** An unselected grid item's outline: rounded [top] and [bottom] corners in [color] */
fun Modifier.drawTaBoRoundLine(top: Dp, bottom: Dp, color: androidx.compose.ui.graphics.Color) = border(
    1.dp, color, RoundedCornerShape(topStart = top, topEnd = top, bottomStart = bottom, bottomEnd = bottom)
)

/** A card's figures, [columns] a row, each a CardGridWidgetItem (the trend card's grid). */
@Composable
fun GridViewWidget(list: List<CardGridBean>, columns: Int = 3) =
    VerticalGrid(Modifier.fillMaxWidth(), list, columns) { bean, _ -> CardGridWidgetItem(Modifier.weight(1f), bean) }
