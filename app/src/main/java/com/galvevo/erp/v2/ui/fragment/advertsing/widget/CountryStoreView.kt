/*
 * Shows a two-level picker: a horizontal strip of `AdvCountryStoreItem` groups and a vertical list
 * of their stores (`ProfilesInfo`, matched by `sid`). It runs in either single-choice or
 * multi-choice mode. `topList` holds the selection flags for groups and their stores. `dataList`
 * is rebuilt from it after every change: de-duplicated by `sid`, filtered by the search text, then
 * passed to the vertical adapter. Taps on the strip, the two header views, the mode switch and the
 * search box change flags in `topList`, then refresh `dataList`, the confirm count and the "全部"
 * header highlight. Callers pass data through the public `setNewData`, and receive results through
 * the item-click and dismiss callbacks.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.widget

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvevo.core.Cxt
import com.galvevo.core.tools.StringUtils
import com.galvevo.erp.R
import com.galvevo.erp.common.ext.view.clickNoRepeat
import com.galvevo.erp.common.ext.view.visibleOrGone
import com.galvevo.erp.databinding.ItemCountryStoreViewBinding
import com.galvevo.erp.v2.app.ext.afterTextChange
import com.galvevo.erp.v2.app.ext.dip
import com.galvevo.erp.v2.app.ext.init
import com.galvevo.erp.v2.app.ext.isNotNullList
import com.galvevo.erp.v2.app.ext.margin
import com.galvevo.erp.v2.app.ext.padding
import com.galvevo.erp.v2.app.utils.KeyboardUtils
import com.galvevo.erp.v2.data.bindadapter.CustomBindAdapter
import com.galvevo.erp.v2.ui.fragment.advertsing.widget.adapter.HorizontalAdapter
import com.galvevo.erp.v2.ui.fragment.advertsing.widget.adapter.VeritorSelectAdapter
import com.galvevo.erp.v2.viewmodel.request.AdvCountryStoreItem
import com.galvevo.erp.v2.viewmodel.request.ProfilesInfo
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.jalsania.common.ext.view.setBackgroundExt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * `isRadioChoices` is the single-choice mode and can be flipped later by the switch. `isSingleALl`
 * decides what tapping the "全部" header does in single mode. `enableMultipleSelection` only
 * controls whether the switch is shown. `isWhiteTheme` picks the background colours.
 */
class CountryStoreView(
    val mContext: Context,
    var isRadioChoices: Boolean,
    val isSingleALl: Boolean = false,
    var enableMultipleSelection: Boolean,
    var isWhiteTheme: Boolean = false
) : LinearLayout(mContext) {

    private var verticalSelectAdapter: VeritorSelectAdapter? = null

    private var horizontalAdapter: HorizontalAdapter? = null
    /**
     * Tells whether every entry of `dataList` is selected. A tap on the vertical header flips it,
     * and `sumTotal` and `calculatedQt` recompute it, so whichever of these runs last decides what
     * `ivChecked` shows.
     */
    private var isSelectAll: Boolean = false //默认一个都没选中
    private var topHeardView: View? = null
    private var mVerticalView: View? = null
    private var ivChecked: View? = null
    private var flChecked: View? = null
    private var tvView: TextView? = null
    private var flowLayout: View? = null
    /**
     * Declared nullable but starts as an empty list; `extractedInit` recreates it if it is ever
     * null. Every rebuild clears and refills this same instance before handing it to the vertical
     * adapter.
     */
    private var dataList: ArrayList<ProfilesInfo>? = arrayListOf()
    /**
     * Holds the same `AdvCountryStoreItem` objects the caller passed in, so flag changes here
     * reach the caller's data. One `sid` can appear under several groups, which is why selection
     * is spread by `sid` in several places.
     */
    private val topList: MutableList<AdvCountryStoreItem> = mutableListOf()
    /**
     * Receives `topList` after confirm and after a single-mode store tap. It receives an empty
     * list when the "全部" header is tapped in single mode without `isSingleALl`.
     */
    private var onOnItemClickListener: ((List<AdvCountryStoreItem>) -> Unit)? = null
    private var onConfirmListener: ((List<AdvCountryStoreItem>) -> Unit)? = null
    private var onDismissListener: (() -> Unit)? = null

    /**
     * Called after confirm, and after a single-mode "全部" tap when `isSingleALl` is false.
     */
    fun setOnDismissListener(onDismissListener: () -> Unit) {
        this.onDismissListener = onDismissListener
    }

    private var mBinding: ItemCountryStoreViewBinding? = null
    private var onSingleSwitch: ((Boolean) -> Unit)? = null

    init {
        // Attaches the layout straight into this LinearLayout. It must run before `initView`,
        // which reads the bound views.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_country_store_view,
            this,
            true
        )
        // `initView` creates the header views and adapters that `initListener` attaches to. In the
        // reverse order, every `?.` setup call in `initListener` would be skipped.
        initView()
        initListener()
    }

    /**
     * newData需要变化时候触发
     */
    fun setNewData(data: MutableList<AdvCountryStoreItem>) {
        // `topList` is replaced in place. Any earlier references to it, such as the list handed to
        // the strip adapter, therefore see the new contents.
        topList.clear()
        topList.addAll(data)
        horizontalAdapter?.setList(topList)
        // Runs before the recount and before `extractedInit`, so the headers and panels match the
        // current mode when the lists are rebuilt.
        changeSingle()
        //计算
        calculatedQt()
        //选中后 一级一级都选中的初始化和联动
        extractedInit()
    }

    /**
     * The strip always gets `topHeardView` ("全部") as its header. The vertical list gets the
     * select-all header `mVerticalView` only in multi mode. Every header is removed first because
     * `changeSingle` calls this again on each mode change; without that, headers would pile up.
     */
    private fun initHeader() {
        if (isRadioChoices) {
            horizontalAdapter?.apply {
                removeAllHeaderView()
                topHeardView?.let { addHeaderView(it, orientation = LinearLayout.HORIZONTAL) }
            }
            verticalSelectAdapter?.apply {
                removeAllHeaderView()
            }
        } else {
            horizontalAdapter?.apply {
                removeAllHeaderView()
                topHeardView?.let { addHeaderView(it, orientation = LinearLayout.HORIZONTAL) }
            }
            verticalSelectAdapter?.apply {
                removeAllHeaderView()
                mVerticalView?.let { addHeaderView(it) }
            }
        }
    }

    /**
     * 初始化不依赖数据的View以及默认数据
     */
    private fun initView() {
        mBinding?.apply {
            // Inflated with a null parent, so its layout params and margins are set by hand right
            // after.
            topHeardView =
                LayoutInflater.from(context).inflate(R.layout.item_head_checked_layout, null)
            val createViewParams: ViewGroup.LayoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            topHeardView?.layoutParams = createViewParams
            topHeardView?.margin(right = 16.dip)
            mVerticalView =
                LayoutInflater.from(context)
                    .inflate(R.layout.item_simple_top_head_check_layout, null)
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                48.dip
            )
            mVerticalView?.layoutParams = params
            mVerticalView?.margin(right = 16.dip)
            ivChecked = mVerticalView?.findViewById(R.id.iv_checked)
            flowLayout = topHeardView?.findViewById(R.id.flowLayout)
            flowLayout?.margin(right = SizeUtils.dp2px(16f))
            // The fill and border both use the unselected colour, the same background
            // `settHeadChecked` applies when nothing is highlighted.
            flowLayout?.setBackgroundExt(
                if (isWhiteTheme) Cxt.getColor(
                    R.color.c_nbg
                ) else Cxt.getColor(R.color.white),
                if (isWhiteTheme) Cxt.getColor(
                    R.color.c_nbg
                ) else Cxt.getColor(R.color.white),
                1,
                SizeUtils.dp2px(4f)
            )
            tvView = topHeardView?.findViewById(R.id.tv_text)
            flChecked = topHeardView?.findViewById(R.id.fl_checked)
            tvView?.text = "全部"
            flChecked?.visibility = View.GONE
            horizontalAdapter = HorizontalAdapter(isWhiteTheme)
            verticalSelectAdapter = VeritorSelectAdapter()
            rvCountry.padding(
                left = SizeUtils.dp2px(4f),
                right = SizeUtils.dp2px(16f),
                top = if (isWhiteTheme) SizeUtils.dp2px(4f) else SizeUtils.dp2px(12f)
            )
            rvCountry.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rvCountry.adapter = horizontalAdapter as HorizontalAdapter
            rvStory.init(verticalSelectAdapter as VeritorSelectAdapter, true)
            initHeader()
            changeSingle()
            // `clickItemConfirm` copies the `dataList` selection onto `topList` and reports it.
            // The confirm listener then receives the same `topList`, and the panel asks to be
            // dismissed.
            tvConfirm.clickNoRepeat {
                clickItemConfirm()
                onConfirmListener?.invoke(topList)
                dismiss()
            }

            // Cancel clears every group and store selection and un-highlights the header, but does
            // not dismiss.
            tvCancel.clickNoRepeat { dealSelect(flChecked, false, flowLayout, tvView) }
            calculatedQt()
            if (isWhiteTheme) {
                rvCountry.setBackgroundResource(R.color.white)
            } else {
                rvCountry.setBackgroundColor(Cxt.getColor(R.color.c_nbg))
            }
        }
        mBinding?.apply {
            if (enableMultipleSelection) {
                mBinding?.switchButton?.visibility = View.VISIBLE
            } else {
                mBinding?.switchButton?.visibility = View.GONE
            }

            // The switch is checked for multi mode. It is set here before its listener exists, and
            // that listener also ignores changes that are not pressed.
            mBinding?.switchButton?.isChecked = !isRadioChoices
        }
    }

    private fun dismiss() {
        onDismissListener?.invoke()
    }

    /**
     * 切换状态业务
     */
    private fun changeSingle() {
        mBinding?.apply {
            llBg1.visibleOrGone(!isRadioChoices)
            llBg2.visibleOrGone(!isRadioChoices)
            footer.visibleOrGone(isRadioChoices)
        }
        initHeader()
    }


    /**
     * 点击确定需要做的事情
     */
    private fun clickItemConfirm() {
        // Collects the `sid` of each selected entry in `dataList`, clears every store flag in
        // `topList`, then re-selects every copy with a collected `sid`. For example, if store A is
        // selected and listed under two groups, both copies end up selected. A store that the
        // search text hides from `dataList` ends up unselected.
        val stayPlayID = mutableListOf<String?>()
        dataList?.forEach { if (it.isSelect) stayPlayID.add(it.sid) }
        topList.forEach { item -> item.profilesInfo.forEach { it.isSelect = false } }
        topList.forEach { items ->
            items.profilesInfo.forEach {
                if (stayPlayID.contains(it.sid)) {
                    it.isSelect = true
                }
            }

        }
        // Builds a readable summary of the selected groups and aliases, used only for the log call
        // below.
        val result = StringBuilder()
        topList.filter { it.isSelect }.forEach {
            result.append("ct-${it.country}" + ",")
            result.append("\n")
            it.profilesInfo.forEach { item ->
                if (item.isSelect) result.append(item.alias + ",")
            }

        }
        LogUtils.e("invoke", result)
        onOnItemClickListener?.invoke(topList)
    }

    private fun initListener() {
        // In multi mode the header toggles all groups. If 2 of 3 groups are selected, `selectAll`
        // is true and all groups become selected. Only when all 3 already are does the tap clear
        // them. `sumTotal` then updates `ivChecked`.
        topHeardView?.clickNoRepeat {
            if (!isRadioChoices) {
                val checkIt = topList.filter { it.isSelect }
                val selectAll = checkIt.size != topList.size
                dealSelect(flChecked, selectAll, flowLayout, tvView)
                sumTotal()
            } else {
                // Without `isSingleALl` a single-mode tap clears the groups, reports an empty list
                // and dismisses. With it, the header is only highlighted and the group flags are
                // cleared in place.
                if (!isSingleALl) {
                    dealSingleSelect(flChecked, false, flowLayout, tvView)
                    onOnItemClickListener?.invoke(emptyList())
                    dismiss()
                } else {
                    dealSingleSelect(flChecked, true, flowLayout, tvView)
                }
            }
        }

        mVerticalView?.clickNoRepeat {
            // Flips the select-all state and applies it to the stores in scope. If any group is
            // selected, the scope is those groups, widened by `mid`. Otherwise it is every store.
            // `dataList` is then rebuilt from that scope, de-duplicated by `sid` and filtered by
            // the search text.
            isSelectAll = isSelectAll.not()
            val list = arrayListOf<ProfilesInfo>()
            if (topList.any { it.isSelect }) {
                // Collects the `mid` values of the stores inside the selected groups, then matches
                // groups by their own `mid`. If selected group X holds a store with `mid` m1, the
                // stores of group Y whose `mid` is m1 are toggled too.
                val selectStoreIdList = mutableListOf<String?>()
                topList.forEach {
                    if (it.isSelect) {
                        it.profilesInfo.forEach { profile ->
                            if (!selectStoreIdList.contains(profile.mid)) {
                                selectStoreIdList.add(profile.mid)
                            }
                        }
                    }
                }

                topList.forEach { profilesInfos ->
                    if (selectStoreIdList.contains(profilesInfos.mid)) {
                        profilesInfos.profilesInfo.forEach { profile ->
                            profile.isSelect = isSelectAll
                            list.add(profile)
                        }
                    }
                }
            } else {
                topList.forEach { profilesInfos ->
                    profilesInfos.profilesInfo.forEach { profile ->
                        profile.isSelect = isSelectAll
                        list.add(profile)
                    }
                }
            }

            dataList?.let {
                it.clear()
                it.addAll(list.distinctBy { profile ->
                    profile.sid
                }.filter { profile ->
                    profile.alias.orEmpty()
                        .contains(mBinding?.etSearch?.text?.toString() ?: "", true)
                })
            }
            verticalSelectAdapter?.setList(dataList)
            ivChecked?.let { CustomBindAdapter.setVisibleOrGone(it, isSelectAll) }
            calculatedQt()
        }

        mBinding?.switchButton?.apply {
            setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView?.isPressed == true) {
                    isRadioChoices = !isChecked
                    // Switching modes first clears every selection, so no multi-mode choice
                    // carries into single mode or the reverse.
                    dealSelect(flChecked, false, flowLayout, tvView)
                    onSingleSwitch?.invoke(isRadioChoices)
                    horizontalAdapter?.isSingleSelect(isRadioChoices)
                    changeSingle()
                }
            }
        }

        horizontalAdapter?.apply {
            isSingleSelect(isRadioChoices)
            registerCallback()
            // Called with the tapped group and a list of groups. A group with an empty `mid` is
            // treated as the aggregate entry that spans other groups.
            setSelectCall { it, storeIds ->
                val isSingleSelectALl = TextUtils.isEmpty(it.mid)
                if (isRadioChoices) {
                    //如果不传id 再重置一次
                    if (storeIds != null && storeIds.isEmpty()) {
                        calculatedQt()
                        setNewData()
                        return@setSelectCall
                    }

                    dealInitData(storeIds)
                    calculatedQt()
                    settHeadChecked(flChecked, false, flowLayout, tvView)
                }
                if (!isRadioChoices) {
                    // In multi mode, tapping the aggregate entry first copies its state to the
                    // groups it spans. Both paths then run the group-to-aggregate propagation,
                    // rebuild the lists and counts, and highlight the header only when every group
                    // is selected.
                    if (isSingleSelectALl) {
                        statesSelectionOfNational(it)
                    } else {
                        nationalSelectionOfStates(it)
                    }
                    nationalSelectionOfStates(it)
                    updateData()
                    settHeadChecked(flChecked,
                        topList.filter { it.isSelect }.size == topList.size,
                        flowLayout, tvView
                    )
                }
            }
        }

        verticalSelectAdapter?.apply {
            isSingleSelect(isRadioChoices)
            registerCallback()
            // In single mode this clears every store in `topList` whose alias differs from the
            // tapped one, leaving only that alias selected.
            setMyOnItemClickListener {
                if (isRadioChoices) {
                    topList.forEach { item ->
                        item.profilesInfo.filterNot { item -> item.alias == it.alias }
                            .forEach { it.isSelect = false }
                    }
                }
            }
            setOnItemClickListener { adapter, _, position ->
                LogUtils.e("setOnItemClickListener", "isRadioChoices:${isRadioChoices}")
                try {
                    // `position` indexes `dataList` directly. In single mode `initHeader` gives
                    // the vertical list no header. Exactly one `dataList` entry is left selected,
                    // each `topList` copy is flagged by `sid` equality, and the result is reported
                    // at once, without a confirm.
                    if (isRadioChoices) {
                        val itsetem = dataList?.getOrNull(position)
                        dataList?.forEachIndexed { index, profilesInfo ->
                            dataList!![index].isSelect = false
                        }
                        dataList!![position].isSelect = true
                        topList.forEach {
                            it.profilesInfo.forEach { profilesInfo ->
                                profilesInfo.isSelect = profilesInfo.sid == itsetem?.sid
                            }
                        }
                        horizontalAdapter?.notifyDataSetChanged()
                        onOnItemClickListener?.invoke(topList)
                    } else {
                        // Multi mode only flips the `dataList` entry. The `topList` copies are
                        // brought in line at confirm time by `clickItemConfirm`.
                        if (dataList.isNotNullList()) {
                            dataList!![position].isSelect = !dataList!![position].isSelect
                        }
                    }
                    verticalSelectAdapter?.notifyDataSetChanged()
                    // A null `dataList` or an index outside it ends up in the catch below, which
                    // only prints the stack trace.
                    calculatedQt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        //搜索框的监听
        mBinding?.apply {
            // Each text change rebuilds `dataList` from the stores of the selected groups, or from
            // every store if no group is selected. Aliases are matched case-insensitively against
            // the text, and duplicates are removed by `sid`. The clear icon shows only while the
            // box is non-empty.
            etSearch.afterTextChange { str ->
                if (StringUtils.isNotEmpty(str)) {
                    ivSearchClear.visibility = View.VISIBLE
                } else {
                    ivSearchClear.visibility = View.GONE
                }
                val filterDataListLocal = mutableListOf<ProfilesInfo>()
                if (topList.any { it.isSelect }) {
                    topList.filter { it.isSelect }.forEach {
                        it.profilesInfo.forEach { profilesInfo ->
                            if (profilesInfo.alias.orEmpty().contains(str, true)) {
                                filterDataListLocal.add(profilesInfo)
                            }
                        }

                    }
                } else {
                    topList.forEach {
                        it.profilesInfo.forEach { profilesInfo ->
                            if (profilesInfo.alias.orEmpty().contains(str, true)) {
                                filterDataListLocal.add(profilesInfo)
                            }
                        }
                    }
                }
                dataList?.apply {
                    clear()
                    addAll(filterDataListLocal.distinctBy { profilesInfo -> profilesInfo.sid }
                        .filter { profilesInfo ->
                            profilesInfo.alias.orEmpty().contains(
                                mBinding?.etSearch?.text?.toString() ?: "",
                                true
                            )
                        })
                }
                verticalSelectAdapter?.setList(dataList)
            }
            ivSearchClear.setOnClickListener {
                etSearch.setText("")
            }
            // Runs 50 ms after setup to drop the search box's focus and hide the soft keyboard on
            // the top activity.
            postDelayed({
                etSearch.clearFocus()
                KeyboardUtils.hideSoftInput(ActivityUtils.getTopActivity())
            }, 50)
        }
    }


    /**
     * 某州选中/半选中/不选中 国家对应选中/半选中/不选中
     */
    private fun statesSelectionOfNational(it: AdvCountryStoreItem) {
        // Handles a tap on an aggregate entry. The `mid` values of its stores select the groups to
        // update, and each of those takes the aggregate's new state. Positions are offset by the
        // header count because the strip adapter counts `topHeardView` as a row.
        val selectState = it.isSelect
        val mutableList = mutableListOf<String?>()
        it.profilesInfo.forEach { item ->
            if (!mutableList.contains(item.mid)) {
                mutableList.add(item.mid)
            }
        }
        topList.forEachIndexed { index, item ->
            if (mutableList.contains(item.mid)) {
                topList[index].isSelect = selectState
                horizontalAdapter?.notifyItemRangeChanged(
                    horizontalAdapter!!.headerLayoutCount + index,
                    1
                )
            }
        }
        //判断国家处于什么状态
        topList.forEach { item ->
            if (!item.isSelect) item.profilesInfo.forEach { it.isSelect = false }
        }
    }

    /**
     * Propagates a tap on a group to its stores and to each aggregate entry (empty `mid`). On
     * deselect, the group's stores are cleared. Every store inside each aggregate entry is cleared
     * too, because `mutableList` holds those stores' own `mid` values.
     */
    private fun nationalSelectionOfStates(it: AdvCountryStoreItem) {
        val selectState = it.isSelect
        topList.forEachIndexed { index, item ->
            if (item.mid == it.mid) {
                if (!selectState) {
                    topList[index].profilesInfo.forEach { it.isSelect = false }
                }
            }
            if (TextUtils.isEmpty(item.mid)) {
                val mutableList = mutableListOf<String?>()
                item.profilesInfo.forEach { item ->
                    if (!mutableList.contains(item.mid)) {
                        mutableList.add(item.mid)
                    }
                }
                //选中状态穿透过来
                topList[index].profilesInfo.forEach {
                    if (mutableList.contains(it.mid)) {
                        if (!selectState) {
                            it.isSelect = false
                        }
                    }
                }

                // When the tapped `mid` belongs to an aggregate, selecting marks the aggregate
                // only once every group with a covered `mid` is selected. If it covers m1 and m2,
                // selecting m1 gives 1 of 2 and nothing changes; selecting m2 then gives 2 of 2.
                // Deselecting any covered group deselects the aggregate.
                if (mutableList.contains(it.mid)) {
                    if (selectState) {
                        if (topList.filter { mutableList.contains(it.mid) && it.isSelect }.size == mutableList.size) {
                            topList[index].isSelect = true
                            horizontalAdapter?.notifyItemRangeChanged(
                                horizontalAdapter!!.headerLayoutCount + index,
                                1
                            )
                        }
                    } else {
                        topList[index].isSelect = false
                        horizontalAdapter?.notifyItemRangeChanged(
                            horizontalAdapter!!.headerLayoutCount + index,
                            1
                        )
                    }
                }

            }
        }
        // After a selection, the same `sid` is marked across all groups.
        if (selectState) {
            dealSid()
        }
        val allList = mutableListOf<ProfilesInfo>()
        topList.filter { it.isSelect }.forEach { stores ->
            stores.profilesInfo.forEach {
                allList.add(it)
            }
        }
        allList.distinctBy { it.sid }
    }

    /**
     * 处理sid
     */
    private fun dealSid() {
        val chooseSid = mutableListOf<String?>()
        (0 until topList.size).forEach { index ->
            topList[index].profilesInfo.forEach { profilesInfo ->
                if (profilesInfo.isSelect && !chooseSid.contains(profilesInfo.sid)) {
                    chooseSid.add(profilesInfo.sid)
                }
            }
        }

        (0 until topList.size).forEachIndexed { index, _ ->
            topList[index].profilesInfo.forEach { profilesInfo2 ->
                if (chooseSid.contains(profilesInfo2.sid)) profilesInfo2.isSelect = true
            }
        }
    }

    /**
     * Gives the strip a fresh list copy of `topList`, then rebuilds `dataList` in the usual way.
     * The source is the stores of the selected groups, or of all groups if none is selected,
     * de-duplicated by `sid` and filtered by the search text. `sumTotal` and then `calculatedQt`
     * refresh the select-all icon and confirm label, so `calculatedQt`'s search-filtered result is
     * the one left showing.
     */
    private fun updateData() {
        horizontalAdapter?.apply {
            val newList = mutableListOf<AdvCountryStoreItem>()
            newList.addAll(topList)
            setList(newList)
            verticalSelectAdapter?.apply {
                val alsoNewList = mutableListOf<ProfilesInfo>()
                newList.filter { it.isSelect }.let { iit ->
                    if (iit.isNotNullList()) {
                        iit.forEach {
                            alsoNewList.addAll(it.profilesInfo)
                        }
                    } else {
                        newList.forEach { itt ->
                            alsoNewList.addAll(itt.profilesInfo)
                        }
                    }
                }
                val text = mBinding?.etSearch?.text?.toString() ?: ""
                val resultList =
                    alsoNewList.distinctBy { it.sid }.filter { it.alias.orEmpty().contains(text, true) }
                dataList?.clear()
                dataList?.addAll(resultList)
                setList(dataList)
            }
        }
        sumTotal()
        calculatedQt()
    }

    /**
     * Sets `isSelectAll` only when every in-scope store is selected and there is at least one.
     * With 3 distinct `sid`s and 2 selected, it is false. The search text is ignored here.
     */
    private fun sumTotal() {
        val allList = mutableListOf<ProfilesInfo>()
        if (topList.any { it.isSelect }) {
            topList.filter { it.isSelect }.forEach { stores ->
                stores.profilesInfo.forEach {
                    allList.add(it)
                }
            }
        } else {
            topList.forEach { stores ->
                stores.profilesInfo.forEach {
                    allList.add(it)
                }
            }
        }
        val distinct = allList.distinctBy { it.sid }
        val allSize = distinct.size
        val sizeSelect = distinct.filter { it.isSelect }.size
        isSelectAll = allSize == sizeSelect && distinct.isNotEmpty()
        if (isSelectAll) {
            ivChecked?.visibility = View.VISIBLE
        } else {
            ivChecked?.visibility = View.GONE
        }
    }

    /**
     * Used from the strip callback in single mode. It collects the stores of the selected groups,
     * keeping the first store per alias rather than per `sid`. In multi mode each collected store
     * would copy its flag from the `dataList` entry with the same alias, or become unselected if
     * there is none.
     */
    private fun dealInitData(it: List<AdvCountryStoreItem>?) {
        val checkRealResult = mutableListOf<ProfilesInfo>()
        val result = it?.filter { it1 -> it1.isSelect }
        result?.forEach { stores ->
            stores.profilesInfo.forEach { profilesInfos ->
                val isAdd = checkRealResult.any { it.alias == profilesInfos.alias }
                if (!isAdd) {
                    checkRealResult.add(profilesInfos)
                }
            }
        }
        if (!isRadioChoices) {
            checkRealResult.forEach { item ->
                val first = dataList?.firstOrNull { it.alias == item.alias }
                if (first == null) {
                    item.isSelect = false
                } else {
                    item.isSelect = first.isSelect
                }
            }
        }

        val text = mBinding?.etSearch?.text?.toString() ?: ""
        dataList?.clear()
        dataList?.addAll(
            getUnionList(
                checkRealResult,
                dataList ?: mutableListOf()
            ).filter { item -> item.alias.orEmpty().contains(text, true) }
        )
        verticalSelectAdapter?.setList(dataList)
    }

    /**
     * The list passed back is `topList` itself, so the callback sees the live flags rather than a
     * copy.
     */
    fun setOnItemClickListener(onOnItemClickListener: (List<AdvCountryStoreItem>) -> Unit) {
        this.onOnItemClickListener = onOnItemClickListener
    }

    /**
     * Runs on every `setNewData`. It first spreads selection by `sid`, as `dealSid` does, then
     * fills `dataList` from the selected groups or from all groups, and calls `updateData` for the
     * counts.
     */
    private fun extractedInit() {
        val finalList = mutableListOf<ProfilesInfo>()
        val iDList = mutableListOf<String?>()
        topList.forEach {
            it.profilesInfo.forEach {
                if (it.isSelect) {
                    iDList.add(it.sid)
                }
            }
        }
        topList.forEach {
            it.profilesInfo.forEach {
                if (iDList.contains(it.sid)) {
                    it.isSelect = true
                }
            }
        }
        if (topList.any { it.isSelect }) {
            topList.filter { it.isSelect }.forEach { stores ->
                stores.profilesInfo.forEach {
                    finalList.add(it)
                }
            }
        } else {
            topList.forEach { stores ->
                stores.profilesInfo.forEach {
                    finalList.add(it)
                }
            }
        }
        if (dataList == null) {
            dataList = arrayListOf<ProfilesInfo>()
        }
        dataList?.clear()
        val text = mBinding?.etSearch?.text?.toString() ?: ""
        dataList?.addAll(
            finalList.distinctBy { it.sid }
                .filter { it.alias.orEmpty().contains(text, true) })

        verticalSelectAdapter?.setList(dataList)
        updateData()
        // In multi mode "全部" is highlighted when every group is selected. In single mode it is
        // highlighted when no group is selected, meaning nothing narrows the choice.
        if (isRadioChoices.not()) {
            val selectAll = topList.filter { it.isSelect }.size == topList.size
            settHeadChecked(flChecked, selectAll, flowLayout, tvView)
        } else {
            settHeadChecked(flChecked, topList.any { it.isSelect }.not(), flowLayout, tvView)
        }
    }

    /**
     * Flattens all stores of `topList` off the main thread. Only the list refill and the adapter
     * update run on the main dispatcher, which is required for touching views.
     */
    private fun setNewData() {
        CoroutineScope(Dispatchers.Default).launch {
            withContext(Dispatchers.IO) {
                // 重新取全部店铺，按搜索词过滤后回到主线程刷新列表
                val allInfos = profilesAllInfos(topList)
                val text = mBinding?.etSearch?.text?.toString() ?: ""
                withContext(Dispatchers.Main) {
                    dataList?.clear()
                    dataList?.addAll(allInfos.filter { it.alias.orEmpty().contains(text, true) })
                    verticalSelectAdapter?.setList(dataList)
                }
            }
        }
    }

    /**
     * 取并集
     */
    private fun getUnionList(
        profilesList: List<ProfilesInfo>,
        dataList: List<ProfilesInfo>
    ): List<ProfilesInfo> {
        // Keeps the `dataList` entries whose alias appears in `profilesList`, then appends the
        // `profilesList` entries whose alias is missing from `dataList`. With profiles [a, b] and
        // data [b, c], the result is [b from data, a]; c is dropped.
        val newChecks = mutableListOf<ProfilesInfo>()
        dataList.forEach {
            val first = profilesList.firstOrNull { item ->
                item.alias == it.alias
            }
            if (first != null) {
                newChecks.add(it)
            }
        }
        profilesList.forEach {
            val first = dataList.firstOrNull { item ->
                item.alias == it.alias
            }
            if (first == null) {
                newChecks.add(it)
            }
        }
        return newChecks
    }


    /**
     * Flattens the stores of every group and keeps the first store seen for each `sid`.
     */
    private fun profilesAllInfos(data: List<AdvCountryStoreItem>): MutableList<ProfilesInfo> {
        //全部按照州算
        val result = mutableListOf<ProfilesInfo>()
        data.forEach {
            it.profilesInfo.forEach {
                result.add(it)
            }
        }
        return result.distinctBy { it.sid }.toMutableList()
    }


    /**
     * Sets every group flag to `selectAll`. Store flags are cleared when it is false but left
     * unchanged when it is true, so selecting all groups selects no extra stores. `dataList` is
     * then rebuilt from every store, filtered by the search text.
     */
    private fun dealSelect(
        flChecked: View?,
        selectAll: Boolean,
        flowLayout: View?,
        tvView: TextView?,
    ) {
        settHeadChecked(flChecked, selectAll, flowLayout, tvView)
        val list = mutableListOf<ProfilesInfo>()
        topList.forEach {
            it.isSelect = selectAll
            it.profilesInfo.forEach {
                if (!selectAll) {
                    it.isSelect = false
                }
                list.add(it)
            }
        }

        horizontalAdapter?.setList(topList)
        dataList?.let {
            it.clear()
            val text = mBinding?.etSearch?.text?.toString() ?: ""
            it.addAll(list.distinctBy { it.sid }
                .filter { it.alias.orEmpty().contains(text, true) })
        }
        verticalSelectAdapter?.setList(dataList)
        calculatedQt()
    }

    /**
     * Clears only the group flags; store flags stay as they were. `dataList` is rebuilt from every
     * store under the current search text, while the header takes the highlight state passed in.
     */
    private fun dealSingleSelect(
        flChecked: View?,
        selectAll: Boolean,
        flowLayout: View?,
        tvView: TextView?,
    ) {
        settHeadChecked(flChecked, selectAll, flowLayout, tvView)
        val list = mutableListOf<ProfilesInfo>()
        topList.forEach {
            it.isSelect = false
            it.profilesInfo.forEach {
                list.add(it)
            }
        }

        horizontalAdapter?.setList(topList)
        dataList?.let {
            it.clear()
            val text = mBinding?.etSearch?.text?.toString() ?: ""
            it.addAll(list.distinctBy { it.sid }
                .filter { it.alias.orEmpty().contains(text, true) })
        }
        verticalSelectAdapter?.setList(dataList)
        calculatedQt()
    }

    /**
     * 计算店铺的总个数
     */
    private fun calculatedQt() {
        // Only multi mode shows a count: 3 selected entries in `dataList` give "确定(3)", and none
        // gives "确定". Both modes then recompute `isSelectAll`, which is false for an empty
        // `dataList`.
        if (!isRadioChoices) {
            mBinding?.apply {
                val checkedList = dataList?.filter { it.isSelect }
                tvConfirm.text =
                    if (dataList?.any { it.isSelect } == true) "确定(${checkedList?.size})"
                    else "确定"
                if (checkedList != null) {
                    checkStatus(checkedList)
                }
            }
        }

        isSelectAll = dataList?.isEmpty() == false && dataList?.count { it.isSelect } == dataList?.size
        ivChecked?.let { CustomBindAdapter.setVisibleOrGone(it, isSelectAll) }

    }

    /**
     * The list contents are not read. Any recount in multi mode makes the confirm button clickable
     * and blue.
     */
    private fun checkStatus(checkedList: List<ProfilesInfo>) {
        mBinding?.tvConfirm?.apply {
            isClickable = true
            setBackgroundExt(Cxt.getColor(R.color.c_0867e8), radius = 19.dip)
            setTextColor(Cxt.getColor(R.color.c_ffffff))
        }
    }

    /**
     * Highlighting gives the flow layout a white fill with a `c_b600` border and turns the text
     * the same colour. Otherwise the background and text return to the unselected look.
     * `flChecked` is hidden in both cases.
     */
    private fun settHeadChecked(
        flChecked: View?,
        selectAll: Boolean,
        flowLayout: View?,
        tvView: TextView?,
    ) {
        flChecked?.visibility = View.GONE
        if (selectAll) {
            flowLayout?.setBackgroundExt(
                Cxt.getColor(R.color.white),
                Cxt.getColor(R.color.c_b600),
                SizeUtils.dp2px(1f),
                SizeUtils.dp2px(4f)
            )
        } else {
            flowLayout?.setBackgroundExt(
                if (isWhiteTheme) Cxt.getColor(
                    R.color.c_nbg
                ) else Cxt.getColor(R.color.white),
                if (isWhiteTheme) Cxt.getColor(
                    R.color.c_nbg
                ) else Cxt.getColor(R.color.white),
                1,
                SizeUtils.dp2px(4f)
            )
        }
        tvView?.setTextColor(if (selectAll) Cxt.getColor(R.color.c_b600) else Cxt.getColor(R.color.black))
    }

    /**
     * The callback receives the new `isRadioChoices` value after the user flips the switch.
     */
    fun setOnRadioListener(onSingleSwitch: (Boolean) -> Unit) {
        this.onSingleSwitch = onSingleSwitch
    }

}
