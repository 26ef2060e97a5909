package com.galvevo.erp.v2.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.galvevo.erp.v2.ui.fragment.count.V3CountFragment
import com.galvevo.erp.application.appViewModel
import com.galvevo.erp.databinding.FragmentV2MainBinding
import com.galvevo.erp.v2.ui.fragment.home.V3HomeFragment

/** The main screen (`navigation_main`): the tab content above the bottom bar, switched through appViewModel.currentTab. */
class MainFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentV2MainBinding.inflate(inflater, container, false)
        binding.bottomBar.onTabSelected = { appViewModel.currentTab.value = it }
        appViewModel.currentTab.observe(viewLifecycleOwner) { tab ->
            binding.bottomBar.select(tab)
            val tag = "tab$tab"
            val shown = childFragmentManager.findFragmentByTag(tag)
            val transaction = childFragmentManager.beginTransaction()
            childFragmentManager.fragments.filter { it != shown }.forEach { transaction.hide(it) }
            if (shown == null) transaction.add(binding.layout.id, tabFragment(tab), tag) else transaction.show(shown)
            transaction.commit()
        }
        return binding.root
    }

    /** The fragment of each tab; a tab whose screen is not in the build yet shows an empty page. */
    private fun tabFragment(tab: Int): Fragment = when (tab) {
        0 -> V3HomeFragment()
        1 -> V3CountFragment.newInstance()
        2 -> com.galvevo.erp.v2.ui.fragment.approval.ApprovalFragment.getInstance()
        3 -> com.galvevo.erp.v2.ui.fragment.orderlist.ListOrderListPlatformFragment.newInstance(false)
        else -> Fragment()
    }
}
