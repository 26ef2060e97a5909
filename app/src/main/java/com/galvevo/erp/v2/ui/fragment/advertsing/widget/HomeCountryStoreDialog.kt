/*
 * Runs a bottom-sheet picker where a horizontal list of country entries (topList) filters a
 * vertical list of store profiles, in either single-select mode (radioState true) or multi-select
 * mode. Selection lives in the isSelect flags of topList and its nested profiles, which the
 * handlers mutate in place. dataList mirrors the vertical list: the profiles of the selected
 * countries, or of all countries when none is selected, one per sid and filtered by the search
 * text. initView must run before initListener, because the listeners attach to header views and
 * adapters that initView creates. Results leave through the callback set by
 * setOnItemClickListener, and mode changes leave through setOnRadioListener.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.widget

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvevo.core.Cxt
import com.galvevo.core.tools.StringUtils
import com.galvevo.erp.R
import com.galvevo.erp.common.base.BaseDialogFragment
import com.galvevo.erp.common.ext.view.clickNoRepeat
import com.galvevo.erp.common.ext.view.setDialogGravity
import com.galvevo.erp.common.ext.view.visibleOrGone
import com.galvevo.erp.databinding.ItemHomeCountryStoreDialogBinding
import com.galvevo.erp.v2.app.ext.afterTextChange
import com.galvevo.erp.v2.app.ext.dip
import com.galvevo.erp.v2.app.ext.init
import com.galvevo.erp.v2.app.ext.isNotNullList
import com.galvevo.erp.v2.app.ext.margin
import com.galvevo.erp.v2.app.utils.KeyboardUtils
import com.galvevo.erp.v2.data.bindadapter.CustomBindAdapter
import com.galvevo.erp.v2.ui.fragment.advertsing.widget.adapter.HorizontalAdapter
import com.galvevo.erp.v2.ui.fragment.advertsing.widget.adapter.VeritorSelectAdapter
import com.galvevo.erp.v2.viewmodel.request.AdvCountryStoreItem
import com.galvevo.erp.v2.viewmodel.request.ProfilesInfo
import com.blankj.utilcode.util.LogUtils
import com.jalsania.common.ext.view.setBackgroundExt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * radioState true means single-select, and the switch shown when enableMultipleSelection is set
 * flips it. topList's items are mutated in place, so the caller's objects carry the final isSelect
 * flags.
 */
@Suppress("NAME_SHADOWING")
class HomeCountryStoreDialog(
    val topList: MutableList<AdvCountryStoreItem>,
    var radioState: Boolean,
    val isSingleALl: Boolean = false,
    var enableMultipleSelection: Boolean
) :
    BaseDialogFragment<ItemHomeCountryStoreDialogBinding>() {

    private var onConfirmListener: ((dataList: List<AdvCountryStoreItem>) -> Unit?)? = null
    /**
     * Receives topList after confirm or after a single-select store pick. In isSingleALl mode, the
     * all chip sends it an empty list instead.
     */
    private var onOnItemClickListener: ((dataList: List<AdvCountryStoreItem>) -> Unit?)? =
        null
    /**
     * Told the new radioState whenever the user flips the mode switch.
     */
    private var onSingleSwitch: ((b: Boolean) -> Unit?)? = null
    private var horizontalAdapter: HorizontalAdapter? = null
    private var verticalSelectAdapter: VeritorSelectAdapter? = null
    /**
     * Select-all row, attached as a header of the store list only in multi-select mode.
     */
    private var mVerticalView: View? = null
    /**
     * All chip, attached as the header of the horizontal country list in both modes.
     */
    private var topHeardView: View? = null
    /**
     * Check mark inside the select-all row, visible while isSelectAll is true.
     */
    private var ivChecked: View? = null
    /**
     * flowLayout, tvView and flChecked are the background, label and check mark of the all chip,
     * restyled by settHeadChecked.
     */
    private var flowLayout: View? = null
    private var tvView: TextView? = null
    private var flChecked: View? = null
    /**
     * Backing list of the store adapter. Handlers clear and refill this same list rather than
     * replacing it.
     */
    private var dataList: ArrayList<ProfilesInfo>? = arrayListOf()
    /**
     * True when every row currently in the store list is selected. The select-all row toggles it,
     * and sumTotal and calculatedQt recompute it.
     */
    private var isSelectAll = false

    override fun onStart() {
        super.onStart()
        // Anchors the dialog to the bottom of the screen.
        setDialogGravity(Gravity.BOTTOM)
    }


    /**
     * Rebuilds adapter headers for the current mode: the all chip always heads the country list,
     * while the select-all row heads the store list only in multi-select mode. Existing headers
     * are removed first because changeSingle calls this again on every mode switch.
     */
    private fun initHeader() {
        if (radioState) {
            horizontalAdapter?.let {
                it.removeAllHeaderView()
                topHeardView?.let { it1 -> it.addHeaderView(it1, orientation = LinearLayout.HORIZONTAL) }
            }

            verticalSelectAdapter?.let {
                it.removeAllHeaderView()
            }
        } else {
            horizontalAdapter?.let {
                it.removeAllHeaderView()
                topHeardView?.let { it1 -> it.addHeaderView(it1, orientation = LinearLayout.HORIZONTAL) }
            }

            verticalSelectAdapter?.let {
                it.removeAllHeaderView()
                mVerticalView?.let { it1 -> it.addHeaderView(it1) }
            }
        }
    }

    override fun initData() {
        // Fills both lists from topList's current flags and updates the counters.
        updateData()
    }

    override fun initView() {
        bind?.apply {
            // The headers are inflated with a null parent, so their layout params are set by hand
            // afterwards.
            topHeardView =
                LayoutInflater.from(context).inflate(R.layout.item_home_head_checked_layout, null)
            topHeardView?.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            topHeardView?.margin(right = 16.dip)

            mVerticalView = LayoutInflater.from(context)
                .inflate(R.layout.item_simple_top_head_check_layout, null)
            mVerticalView?.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 48.dip)

            mVerticalView?.margin(right = 16.dip)

            // Caches the child views of both headers, so settHeadChecked and the select-all logic
            // can restyle them later.
            ivChecked = mVerticalView?.findViewById(R.id.iv_checked)
            flowLayout = topHeardView?.findViewById<View>(R.id.flow_layout)
            flowLayout?.setBackgroundResource(R.drawable.bg_f0f2f5_radius4)
            tvView = topHeardView?.findViewById<TextView>(R.id.tv_text)
            flChecked = topHeardView?.findViewById<View>(R.id.fl_checked)

            // The all chip starts unchecked: its check mark is hidden and the plain background set
            // above stays.
            tvView?.text = ("全部")
            flChecked?.visibility = View.GONE
            horizontalAdapter = HorizontalAdapter()
            verticalSelectAdapter = VeritorSelectAdapter()
            rvCountry.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rvCountry.adapter = horizontalAdapter
            // Both adapters exist before initHeader runs, so it can attach headers to them.
            rvStory.init(verticalSelectAdapter!!, true)
            initHeader()
            horizontalAdapter?.setList(topList)
            // Hides the multi-select backgrounds in single mode and attaches the headers again.
            changeSingle()

            // Confirm copies the store list's picks back into topList, reports them and closes the
            // dialog.
            tvConfirm.clickNoRepeat {
                clickItemConfirm()
                onConfirmListener?.invoke(topList)
                dismiss()
            }
            // Cancel does not close the dialog; it clears every country and store selection
            // through dealSelect(false).
            tvCancel.clickNoRepeat {
                dealSelect(flChecked, false, flowLayout, tvView)
            }
            // Sets the confirm label and the select-all mark for the initial state.
            calculatedQt()
            bind?.ivClose?.clickNoRepeat {
                dismiss()
            }
        }

        bind?.apply {
            // The mode switch is shown only when multi-select is allowed. Its checked state means
            // multi-select, the inverse of radioState.
            if (enableMultipleSelection)
                this.switchButton.visibility = View.VISIBLE
            else this.switchButton.visibility = View.GONE
            this.switchButton.isChecked = !radioState
        }


    }


    /**
     * Shows llBg1 and llBg2 only in multi-select mode, then attaches the headers again for that
     * mode.
     */
    private fun changeSingle() {
        bind?.apply {
            llBg1.visibleOrGone(!radioState)
            llBg2.visibleOrGone(!radioState)
        }
        initHeader()
    }

    /**
     * Copies the store list's picks back into topList by sid. All profile flags are cleared first,
     * then every profile whose sid was picked is set. A store listed under several countries
     * therefore ends up selected under each: picking sid A with countries X{A,B} and Y{A} leaves
     * X.A and Y.A true and X.B false. Picks hidden by the search filter are not in dataList, so
     * they are cleared. The built string is only logged before topList goes to the item listener.
     */
    private fun clickItemConfirm() {

        val checkedList = dataList?.filter {
            it.isSelect
        }?.map { it.sid } ?: emptyList()

        topList.forEach {
            it.profilesInfo.forEach { info ->
                info.isSelect = false
            }
        }

        topList.forEach {
            it.profilesInfo.forEach { info ->
                if (checkedList.contains(info.sid)) info.isSelect = true
            }
        }

        val builder = StringBuilder()
        val selectedCountStore = topList.filter { it.isSelect }
        selectedCountStore.forEach {
            builder.append("ct-${it.country}" + ",")
            builder.appendLine()
            it.profilesInfo.forEach { info ->
                if (info.isSelect) builder.append(info.alias).append(",")
            }
        }

        LogUtils.e("invoke", builder)
        onOnItemClickListener?.invoke(topList)
    }


    /**
     * Listeners attach to views and adapters created in initView; any that are still null are
     * skipped by the safe calls.
     */
    override fun initListener() {
        topHeardView?.clickNoRepeat {
            // Multi-select: the all chip selects every country unless all are already selected, in
            // which case it clears them. With 2 of 3 selected, selectAll is true.
            if (!radioState) {
                val checkedList = topList.filter { it.isSelect }
                val selectAll = checkedList.size != topList.size
                dealSelect(flChecked, selectAll, flowLayout, tvView)
                sumTotal()
            } else {
                // Single-select with isSingleALl: choosing the all chip clears the country
                // selection, reports an empty list and closes the dialog. Otherwise the chip is
                // only highlighted and the countries are cleared.
                if (isSingleALl) {
                    dealSingleSelect(flChecked, false, flowLayout, tvView)
                    onOnItemClickListener?.invoke(emptyList())
                    dismiss()
                } else {
                    dealSingleSelect(flChecked, true, flowLayout, tvView)
                }
            }
        }

        // The select-all row flips isSelectAll and applies it to a set of stores. When some
        // country is selected, that set is the profiles of every country whose mid appears among
        // the mid values of the selected countries' profiles. When no country is selected, it is
        // every profile.
        mVerticalView?.clickNoRepeat {
            isSelectAll = !isSelectAll
            val newData = arrayListOf<ProfilesInfo>()
            if (topList.any { it.isSelect }) {
                topList.filter { it.isSelect }.flatMap { it.profilesInfo }
                    .map { it.mid }.toMutableSet().let {
                        val mapList = topList.filter { cutry ->
                            it.contains(cutry.mid)
                        }.flatMap { p -> p.profilesInfo }
                        mapList.forEach { profilesInfo ->
                            profilesInfo.isSelect = isSelectAll
                            newData.add(profilesInfo)
                        }
                    }
            } else {
                topList.flatMap { it.profilesInfo }.forEach {
                    it.isSelect = isSelectAll
                    newData.add(it)
                }

            }
            // Flags were set on every matched profile, but only those whose alias matches the
            // search text are listed again.
            dataList?.let { list ->
                list.clear()
                val newDataProfilesInfo =
                    newData.distinctBy { it.sid }.filter {
                        it.alias.contains(
                            bind?.etSearch?.text?.toString() ?: "", true
                        )
                    }
                list.addAll(newDataProfilesInfo)
            }
            verticalSelectAdapter?.setList(dataList)
            ivChecked?.let { CustomBindAdapter.setVisibleOrGone(it, isSelectAll) }
            // 全选
            calculatedQt()
        }
        bind?.apply {
            // isPressed ignores changes not made by touch, such as the isChecked assignment in
            // initView. A user switch clears every selection, reports the new mode, and swaps the
            // headers and backgrounds.
            switchButton?.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    radioState = !isChecked
                    dealSelect(flChecked, false, flowLayout, tvView)
                    onSingleSwitch?.invoke(radioState)
                    horizontalAdapter?.isSingleSelect(radioState)
                    changeSingle()
                }
            }
        }
        horizontalAdapter?.apply {
            this.isSingleSelect(radioState)
            registerCallback()
            // Country tap callback. An entry with an empty mid counts as a national entry. In
            // single-select mode, a non-null empty second argument only refreshes the count.
            // Otherwise dealInitData builds the store list from that list's selected entries, and
            // the all chip is unhighlighted.
            setSelectCall { it, empty ->
                val isNationalSelection = TextUtils.isEmpty(it.mid)
                if (radioState) {
                    if (empty != null) {
                        if (empty.isEmpty()) {
                            calculatedQt()
                            setNewData()
                            return@setSelectCall
                        }
                    }
                    dealInitData(empty)
                    calculatedQt()
                    settHeadChecked(flChecked, false, flowLayout, tvView)
                }
                // Multi-select: a national entry pushes its state to the countries its stores
                // belong to, and nationalSelectionOfStates then runs in both cases. The all chip
                // lights only when every entry is selected.
                if (!radioState) {
                    if (isNationalSelection) {
                        statesSelectionOfNational(it)
                    } else {
                        nationalSelectionOfStates(it)
                    }
                    nationalSelectionOfStates(it)
                    updateData()
                    val checkedList = topList.filter { it.isSelect }
                    settHeadChecked(
                        flChecked,
                        checkedList.size == topList.size,
                        flowLayout,
                        tvView
                    )

                }

            }
        }
        verticalSelectAdapter?.apply {
            isSingleSelect(radioState)
            registerCallback()
            // Single-select: when a store is tapped, every profile with a different alias is
            // deselected across all countries.
            setMyOnItemClickListener { sid ->
                // 单选逻辑
                if (radioState) {
                    topList.forEach { it ->
                        it.profilesInfo.filter { prInfo -> prInfo.alias != sid.alias }.forEach {
                            it.isSelect = false
                        }
                    }
                }
            }
            // Single-select picks exactly one store: the tapped row is marked, each profile in
            // topList is set true only when its sid matches, the result is reported and the dialog
            // closes. Multi-select toggles the tapped row's flag, and clickItemConfirm later
            // spreads it by sid.
            verticalSelectAdapter?.setOnItemClickListener { adapter, _, i ->
                // 单选逻辑
                if (radioState) {
                    val element = dataList?.elementAtOrNull(i)
                    dataList?.forEachIndexed { _, profilesInfo ->
                        profilesInfo.isSelect = false
                    }
                    dataList!![i].isSelect = true
                    topList.forEach { it ->
                        it.profilesInfo.forEach {
                            it.isSelect = it.sid == element?.sid
                        }
                    }
                    onOnItemClickListener?.invoke(topList)
                    dismiss()
                } else {
                    // 多选逻辑
                    if (dataList.isNotNullList()) {
                        val boolean = dataList!![i].isSelect
                        dataList!![i].isSelect = !boolean
                    }
                }
                verticalSelectAdapter?.notifyDataSetChanged()
                calculatedQt()
            }
        }


        bind?.apply {
            // Search rebuilds the store list from the selected countries' stores, or from all
            // stores when none is selected. It keeps aliases that contain the text, ignoring case,
            // with one row per sid. The clear icon shows only while text is present.
            etSearch.afterTextChange { str ->
                if (StringUtils.isNotEmpty(str)) ivSearchClear.visibility = View.VISIBLE else ivSearchClear.visibility = View.GONE
                val dataUnChecked = arrayListOf<ProfilesInfo>()
                if (topList.any {
                        it.isSelect
                    }) {
                    topList.filter { it.isSelect }.flatMap { it.profilesInfo }.forEach {
                        if (it.alias.contains(str, true)) dataUnChecked.add(it)
                    }
                } else {
                    topList.flatMap { it.profilesInfo }.forEach {
                        if (it.alias.contains(str, true)) dataUnChecked.add(it)
                    }
                }
                dataList?.clear()
                dataList?.let { list ->
                    val checkedList = dataUnChecked.distinctBy { it.sid }.filter {
                        it.alias.contains(
                            bind?.etSearch?.text?.toString() ?: "", true
                        )
                    }
                    list.addAll(checkedList)
                }
                verticalSelectAdapter?.setList(dataList)
            }

            ivSearchClear.setOnClickListener {
                etSearch.setText("")
            }

            // After 50 ms the search field loses focus and the soft keyboard is hidden.
            bind?.etSearch?.postDelayed({
                etSearch.clearFocus()
                KeyboardUtils.hideSoftInput(requireActivity())
            }, 50)
        }
    }

    /**
     * 国家选择店铺
     */
    private fun statesSelectionOfNational(it: AdvCountryStoreItem) {
        // Pushes the national entry's new state to every country whose mid appears among its
        // stores' mid values. A checked entry with stores in m1 and m2 checks countries m1 and m2.
        // Each change is redrawn at i plus the header count, because header views come before the
        // items in adapter positions.
        val assign = it.isSelect
        val nationalId = it.profilesInfo.map {
            it.mid
        }.toMutableSet().toMutableList()
        for (i in topList.indices) {
            if (nationalId.contains(topList[i].mid)) {
                topList[i].isSelect = assign
                horizontalAdapter?.apply {
                    this.notifyItemRangeChanged(i + this.headerLayoutCount, 1)
                }
            }
        }
        //当全国勾选未勾选时,他的店铺也需要变成初始化状态
        topList.forEach {
            if (!it.isSelect) {
                it.profilesInfo.forEach {
                    it.isSelect = false
                }
            }
        }
    }

    /**
     * 店铺选择国家
     */
    private fun nationalSelectionOfStates(it: AdvCountryStoreItem) {
        // Reflects a country change onto national entries. When the tapped entry is unselected,
        // the profiles of entries that share its mid are cleared.
        val assign = it.isSelect
        for (i in topList.indices) {
            val item = topList[i]
            if (item.mid == it.mid && !assign) {
                //当国家未勾选时,他的店铺也需要变成初始化状态
                topList[i].profilesInfo.forEach {
                    it.isSelect = false
                }
            }
            // For each national entry, nationalId is the set of mid values of its stores.
            if (TextUtils.isEmpty(item.mid)) {
                val nationalId = item.profilesInfo.map {
                    it.mid
                }.toMutableSet().toMutableList()
                topList[i].profilesInfo.apply {
                    // Inside this forEach, it is the profile, so its mid always belongs to
                    // nationalId. Every store of the national entry is therefore cleared whenever
                    // the tapped entry was unselected.
                    forEach {
                        if (nationalId.contains(it.mid) && !assign) {
                            it.isSelect = false
                        }
                    }
                }
                // A national entry covering the tapped country is checked once all entries with
                // its covered mids are selected. For example, if it covers m1 and m2 and m1 is
                // already selected, selecting m2 makes the count 2, which equals 2. Unselecting
                // any covered country unchecks it.
                if (nationalId.contains(it.mid)) {
                    if (assign) {
                        if (topList.filter { p ->
                                nationalId.contains(p.mid) && p.isSelect
                            }.size == nationalId.size) {
                            topList[i].isSelect = true
                            horizontalAdapter?.apply {
                                this.notifyItemRangeChanged(i + this.headerLayoutCount, 1)
                            }
                        }
                    } else {
                        topList[i].isSelect = false
                        horizontalAdapter?.apply {
                            this.notifyItemRangeChanged(i + this.headerLayoutCount, 1)
                        }
                    }
                }
            }
        }
        // After a selection, the store picks spread to every profile with the same sid.
        if (assign) {
            dealSid()
        }
        val reduce =
            topList.filter { it.isSelect }.flatMap {
                it.profilesInfo
            }
        val collect = reduce.distinctBy { it.sid }
    }

    /**
     * Collects the sid of every selected profile, then selects every profile with one of those
     * sids. Sid S selected under country X therefore also becomes selected under Y. Nothing is
     * deselected here.
     */
    private fun dealSid() {
        val mutableSet = mutableSetOf<String>()
        for (i in topList.indices) {
            topList[i].profilesInfo.filter { it.isSelect && !mutableSet.contains(it.sid) }
                .forEach {
                    mutableSet.add(it.sid)
                }
        }
        for (i in topList.indices) {
            val topInfo = topList[i].profilesInfo
            for (j in topInfo.indices) {
                val info = topList[i].profilesInfo[j]
                if (mutableSet.contains(info.sid)) {
                    info.isSelect = true
                }
            }
        }
    }


    /**
     * Refreshes both lists from topList. The country adapter gets a fresh copy of the list. The
     * store list gets the profiles of the selected countries, or of all countries when none is
     * selected, deduplicated by sid and filtered by search. The store list refreshes only while
     * horizontalAdapter exists. sumTotal and then calculatedQt recompute isSelectAll, so
     * calculatedQt's value is the one kept.
     */
    private fun updateData() {
        horizontalAdapter?.apply {
            topList.let {
                val newTopList = mutableListOf<AdvCountryStoreItem>()
                newTopList.addAll(it)
                setList(newTopList)
                verticalSelectAdapter?.let {
                    val listProfile = mutableListOf<ProfilesInfo>()
                    val newTopList1 = newTopList.filter {
                        it.isSelect
                    }.toMutableList()
                    if (newTopList1.isNotNullList()) {
                        newTopList1.forEach {
                            listProfile.addAll(it.profilesInfo)
                        }
                    } else {
                        newTopList.forEach {
                            listProfile.addAll(it.profilesInfo)
                        }
                    }
                    val searchKey = bind?.etSearch?.text?.toString() ?: ""
                    val listAll = listProfile.distinctBy { it.sid }.filter {
                        it.alias.contains(searchKey, true)
                    }
                    dataList?.clear()
                    dataList?.addAll(listAll)
                    it.setList(dataList)
                }
            }
        }
        sumTotal()
        calculatedQt()
    }

    /**
     * Sets isSelectAll from the unfiltered store set. It is true only if every distinct profile of
     * the selected countries, or of all countries, is selected and there is at least one. Unlike
     * calculatedQt, it ignores the search text.
     */
    private fun sumTotal() {
        val listProfile = mutableListOf<ProfilesInfo>()
        if (topList.any { it.isSelect }) {
            topList.filter { it.isSelect }.forEach {
                it.profilesInfo.forEach { profile ->
                    listProfile.add(profile)
                }
            }
        } else {
            topList.forEach {
                it.profilesInfo.forEach { profile ->
                    listProfile.add(profile)
                }
            }
        }
        val listDistinct = listProfile.distinctBy { it.sid }.map { it }.toMutableList()
        val listSelected = listDistinct.filter {
            it.isSelect
        }
        isSelectAll = listDistinct.size == listSelected.size && listDistinct.isNotEmpty()
        when (isSelectAll) {
            true -> ivChecked?.visibility = View.VISIBLE
            else -> ivChecked?.visibility = View.GONE
        }
    }

    /**
     * 初始化删除数据
     */
    private fun dealInitData(it: MutableList<AdvCountryStoreItem>?) {
        // Takes the selected entries of the given list and keeps the first profile per alias;
        // aliases here, not sids, decide duplicates.
        val newList = it?.filter {
            it.isSelect
        }
        val filteredList = mutableListOf<ProfilesInfo>()
        newList?.forEach { country ->
            country.profilesInfo.forEach { profile ->
                if (filteredList.none { it.alias == profile.alias }) {
                    filteredList.add(profile)
                }
            }
        }
        if (!radioState) {
            filteredList.forEach { profile ->
                val profile1 = dataList?.find { it.alias == profile.alias }
                if (profile1 != null) {
                    profile.isSelect = profile1.isSelect
                } else {
                    profile.isSelect = false
                }
            }
        }
        val searchKey = bind?.etSearch?.text?.toString() ?: ""
        // dataList is cleared before getUnionList runs, so the old list passed in is empty. The
        // union is just filteredList, which is then filtered by the search text.
        dataList?.clear()
        dataList?.let { list ->
            val dataList1 =
                getUnionList(filteredList, list).filter { it.alias.contains(searchKey, true) }
            list.addAll(dataList1)
        }
        verticalSelectAdapter?.setList(dataList)
    }

    /**
     * Registers the callback that receives the selection result.
     */
    fun setOnItemClickListener(onOnItemClickListener: (dataList: List<AdvCountryStoreItem>) -> Unit?) {
        this.onOnItemClickListener = onOnItemClickListener
    }


    private fun extractedInit() {
        val newData = mutableListOf<ProfilesInfo>()
        val nid = mutableListOf<String>()
        topList.forEach {
            it.profilesInfo.forEach {
                if (it.isSelect) nid.add(it.sid)
            }
        }
        topList.forEach {
            it.profilesInfo.forEach {
                if (nid.contains(it.sid)) {
                    it.isSelect = true
                }
            }
        }
        if (topList.any {
                it.isSelect
            }) {
            topList.filter { it.isSelect }.forEach {
                it.profilesInfo.forEach { info ->
                    newData.add(info)
                }
            }
        } else {
            topList.forEach {
                it.profilesInfo.forEach { info -> newData.add(info) }
            }
        }
        if (dataList == null) {
            dataList = arrayListOf()
        }

        dataList?.let {
            it.clear()
            val searchKey = bind?.etSearch?.text?.toString() ?: ""
            val newDataProfilesInfo =
                newData.distinctBy { p -> p.sid }.filter { inner ->
                    inner.alias.contains(
                        searchKey, true
                    )
                }
            it.addAll(newDataProfilesInfo)
            verticalSelectAdapter?.setList(it)
        }
        updateData()
        if (radioState) {
            val b = topList.none {
                it.isSelect
            }
            settHeadChecked(flChecked, b, flowLayout, tvView)
        } else {
            val filter = topList.filter {
                it.isSelect
            }
            settHeadChecked(flChecked, filter.size == topList.size, flowLayout, tvView)
        }
    }

    private fun setNewData() {

        CoroutineScope(Dispatchers.Default).launch {
            withContext(Dispatchers.IO) {
                dataList
            }
        }
    }

    /**
     * Merges two lists by alias. Rows of listOld whose alias appears in dataUnChecked come first,
     * keeping listOld's objects and order. Rows of dataUnChecked whose alias is absent from
     * listOld follow. Old [a,b] and new [b,c] give [b from old, c]. Each check scans the other
     * list, so the cost grows with the product of the sizes.
     */
    private fun getUnionList(
        dataUnChecked: List<ProfilesInfo>,
        listOld: List<ProfilesInfo>,
    ): MutableList<ProfilesInfo> {
        val newList: MutableList<ProfilesInfo> = mutableListOf()
        val common = listOld.filter {
            var isCommon = false
            for (element in dataUnChecked) {
                if (it.alias == element.alias) {
                    isCommon = true
                    break
                }
            }
            isCommon
        }
        for (element in common) {
            newList.add(element)
        }


        val unCommon = dataUnChecked.filter {
            var isCommon = false
            for (element2 in listOld) {
                if (element2.alias == it.alias) {
                    isCommon = true
                    break
                }
            }
            !isCommon
        }

        for (element in unCommon) {
            newList.add(element)
        }

        return newList
    }


    /**
     * Flattens every profile of the given entries and keeps the first one per sid.
     */
    fun profilesAllInfos(data: MutableList<AdvCountryStoreItem>): MutableList<ProfilesInfo> {
        val listProfile: MutableList<ProfilesInfo> = mutableListOf()
        data.forEach {
            it.profilesInfo.forEach { profile ->
                listProfile.add(profile)
            }
        }
        val listAll = listProfile.distinctBy { it.sid }
        return listAll.toMutableList()
    }


    /**
     * Sets every country's isSelect to b. Clearing also clears every store flag, while selecting
     * leaves store flags as they were. The store list is then rebuilt from all profiles, one per
     * sid, filtered by the search text.
     */
    private fun dealSelect(
        checked: View?,
        b: Boolean,
        flowLayout: View?,
        tvView: TextView?
    ) {
        settHeadChecked(checked, b, flowLayout, tvView)
        val newData = arrayListOf<ProfilesInfo>()
        topList.forEach {
            it.isSelect = b
            it.profilesInfo.forEach { info ->
                if (!b) {
                    info.isSelect = false
                }
                newData.add(info)
            }
        }
        horizontalAdapter?.setList(topList)
        dataList?.let { list ->
            list.clear()
            val newDataProfilesInfo =
                newData.distinctBy { it.sid }.filter {
                    it.alias.contains(
                        bind?.etSearch?.text?.toString() ?: "", true
                    )
                }
            list.addAll(newDataProfilesInfo)
        }
        verticalSelectAdapter?.setList(dataList)
        calculatedQt()
    }


    /**
     * Single-select reset: highlights the all chip when b is true and unselects every country
     * without touching store flags. It then lists every store, one per sid, filtered by search.
     */
    private fun dealSingleSelect(
        checked: View?,
        b: Boolean,
        flowLayout: View?,
        tvView: TextView?
    ) {
        settHeadChecked(checked, b, flowLayout, tvView)
        val newData = arrayListOf<ProfilesInfo>()
        topList.forEach { info ->
            info.isSelect = false
            info.profilesInfo.forEach {
                newData.add(it)
            }
        }
        horizontalAdapter?.setList(topList)
        dataList?.let { list ->
            list.clear()
            val newDataProfilesInfo =
                newData.distinctBy { it.sid }.filter {
                    it.alias.contains(
                        bind?.etSearch?.text?.toString() ?: "", true
                    )
                }
            list.addAll(newDataProfilesInfo)
        }
        verticalSelectAdapter?.setList(dataList)
        calculatedQt()
    }

    /**
     * In multi-select mode the confirm label shows the picked count in parentheses when any row is
     * picked, such as 确定(3) for 3 of 5, and the button is restyled as active. In both modes
     * isSelectAll becomes true only when dataList is non-empty and every row is selected, and it
     * drives the select-all mark.
     */
    private fun calculatedQt() {
        if (!radioState) {
            bind?.apply {
                val checkedList = dataList?.filter { it.isSelect }
                tvConfirm.text = if (dataList?.any { it.isSelect } == true) "确定(${checkedList?.size ?: "null"})" else "确定"
                if (checkedList != null) {
                    checkStatus(checkedList)
                }
            }
        }
        if (dataList?.isNotEmpty() == true) {
            val listFilter = dataList?.filter { it.isSelect }
            isSelectAll = listFilter?.size == dataList?.size
        } else {
            isSelectAll = false
        }
        ivChecked?.let { CustomBindAdapter.setVisibleOrGone(it, isSelectAll) }
    }

    /**
     * Styles confirm as enabled, with the blue fill and white text.
     */
    private fun checkStatus(checkedList: List<ProfilesInfo>) {
        bind?.apply {
            tvConfirm?.apply {
                isClickable = true
                this.setBackgroundExt(Cxt.getColor(R.color.c_0867e8), strokeWidth = 19.dip)
                this.setTextColor(Cxt.getColor(R.color.c_ffffff))
            }
        }
    }


    /**
     * Draws the all chip as checked or not: check mark visibility, highlighted or plain
     * background, and blue or black text all follow b.
     */
    private fun settHeadChecked(
        checked: View?,
        b: Boolean,
        flowLayout: View?,
        tvView: TextView?
    ) {
        checked?.visibility = if (b) View.VISIBLE else View.GONE
        if (b) {
            flowLayout?.setBackgroundResource(R.drawable.bg_1a005bf5_radius4)
        } else {
            flowLayout?.setBackgroundResource(R.drawable.bg_f0f2f5_radius4)
        }

        tvView?.setTextColor(Cxt.getColor(if (b) R.color.c_bg_3370FF else R.color.black))
    }

    /**
     * Registers the callback that is told the new radioState when the user flips the mode switch.
     */
    fun setOnRadioListener(onSingleSwitch: (b: Boolean) -> Unit?) {
        this.onSingleSwitch = onSingleSwitch
    }
}
