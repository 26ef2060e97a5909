/*
 * Hosts a Compose screen for adding negative keywords inside an AbsDialogFragment. A
 * fragment-scoped UserKeywordsViewModel drives the loading indicator, and a ShareViewModel is
 * shared under the key "AddKeywordsFragment". onCreateView first routes the model's show and
 * dismiss loading signals to showLoading and dismissLoading. It then returns a ComposeView whose
 * content comes from AddNegativeWordsFragmentOnCreateViewClosure3x1 built with this fragment.
 * NegativeClass draws a two-option selector for the negation level (ad-group or campaign) and
 * reports taps through a Boolean callback.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.keywords

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import com.galvevo.erp.v2.app.utils.shareViewModels
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.advertsing.compont.AbsDialogFragment
import com.galvevo.erp.v2.ui.widget.compose.Row
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement
import com.galvevo.erp.v2.ui.widget.compose.mod
import com.galvevo.erp.v2.viewmodel.request.ShareViewModel
import com.galvevo.erp.v2.viewmodel.request.UserKeywordsViewModel
import unnamed.SpacerWidth

class AddNegativeWordsFragment : AbsDialogFragment(){

    companion object {

        /**
         * Attaches an empty Bundle, so arguments is non-null for any instance created here.
         */
        @JvmStatic
        fun newInstance(): AddNegativeWordsFragment {
            val args = Bundle()
            val fragment = AddNegativeWordsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    /**
     * Scoped to this fragment through viewModels(), so it is separate from any other screen's
     * UserKeywordsViewModel.
     */
    val model: UserKeywordsViewModel by viewModels()

    // Shared with the add-keywords screen through the same store key
    internal val shareViewModel: ShareViewModel by shareViewModels("AddKeywordsFragment")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Each loading signal maps to one call: showDialog opens the loader with an empty message,
        // and dismissDialog closes it.
        model.loadingChange.apply {
            showDialog.observeInFragment(this@AddNegativeWordsFragment) {
                showLoading("")
            }
            dismissDialog.observeInFragment(this@AddNegativeWordsFragment) {
                dismissLoading()
            }
        }
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, not
            // when the view detaches from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { AddNegativeWordsFragmentOnCreateViewClosure3x1(this@AddNegativeWordsFragment)() }
        }
    }

    /**
     * Stateless selector. select true highlights the ad-group option and false highlights the
     * campaign option. Tapping a box only calls function with true or false; the caller must feed
     * the new value back as select, or the highlight stays the same. For example, with select
     * false, tapping the first box calls function(true), and only after the caller recomposes with
     * true does that box turn B600.
     */
    @Composable
    internal fun NegativeClass(function: (Boolean) -> Unit,select:Boolean) {
        Row(
            modifier = Modifier.padding(
                vertical = 8.dp
            ),
            arrangement = RowArrangement.VerticalCenter
        ) {
            SpacerWidth(12.dp)
            Text(
                "否定层级",
                modifier = mod.defaultMinSize(minWidth = 68.dp),
                color = Variables.N700,
                fontSize = 14.sp,
                lineHeight = 24.sp,
            )
            SpacerWidth(12.dp)
            // clickableExt comes before background and border in the chain, so the tap area covers
            // the whole bordered box.
            Box(
                Modifier.clickableExt {
                    function(true)
                }.background(Color.White)
                    .border(1.dp,if(select) Variables.B600 else Variables.N400, RoundedCornerShape(4.dp)),
                contentAlignment = Alignment.Center
            ) {
                // The label is clipped to one line with an ellipsis, so a long translation cannot
                // grow the chip's height.
                Text(
                    "在广告组层级加否",
                    modifier = Modifier.padding(
                        start = 10.dp,
                        top = 6.dp,
                        end = 10.dp,
                        bottom = 6.dp),
                    style = TextStyle(
                        color = if(select) Variables.B600 else Variables.N111,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 20.sp,
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            SpacerWidth(8.dp)
            // This box's border and text use the negated condition, so at any value of select
            // exactly one of the two options is highlighted.
            Box(
                Modifier.clickableExt {
                    function(false)
                }.background(Color.White)
                    .border(1.dp, if (!select) Variables.B600 else Variables.N400, RoundedCornerShape(4.dp)),
                contentAlignment = Alignment.Center
            ) {
                // This label also centers itself inside the Box and centers its text, which the
                // first option's label does not.
                Text(
                    "活动层级加否",
                    modifier = Modifier.padding(
                        start = 10.dp,
                        top = 6.dp,
                        end = 10.dp,
                        bottom = 6.dp
                    ).align(Alignment.Center),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = if(!select) Variables.B600 else Variables.N111,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 20.sp,
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            SpacerWidth(8.dp)
        }
    }

}
