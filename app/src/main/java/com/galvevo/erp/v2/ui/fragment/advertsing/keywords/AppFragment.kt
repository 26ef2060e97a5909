package com.galvevo.erp.v2.ui.fragment.advertsing.keywords

// The base of AdvKeywordsFragment, written from its calls (initialize, binding, showProgress/dismissProgress, setExpand's fields).

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.galvevo.core.widegt.LoadingDialog

/** A screen drawn by [binding]'s compose view; [initialize] fills it once the view is made. */
abstract class AppFragment : Fragment() {
    lateinit var binding: AdvKeywordsBinding
    private var loading: LoadingDialog? = null

    /** The expanded node's subtree, its name and the node (the tree's expansion). */
    var expand: List<NodeBean>? = null
    var expandName: String = ""
    var nodeBean: NodeBean? = null

    abstract fun initialize(savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeV = ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
        binding = AdvKeywordsBinding(composeV, NodeTree())
        return composeV
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize(savedInstanceState)
    }

    open fun showProgress(canCancel: Boolean = false) {
        if (loading?.isAdded != true) loading = LoadingDialog(childFragmentManager).also {
            it.isCancelable = canCancel
            it.show(childFragmentManager, "loading")
        }
    }

    fun dismissProgress() {
        loading?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
    }
}

/** The screen's views: the compose content and the campaign tree. */
class AdvKeywordsBinding(val composeV: ComposeView, val tree: NodeTree)

/** The campaign tree's nodes as shown. */
class NodeTree {
    var dataList: List<NodeBean> = emptyList()
}
