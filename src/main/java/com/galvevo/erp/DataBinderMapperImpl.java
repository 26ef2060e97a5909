package com.galvevo.erp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvevo.erp.databinding.ActivityAboutUsBindingImpl;
import com.galvevo.erp.databinding.ActivityAccountSecurityBindingImpl;
import com.galvevo.erp.databinding.ActivityByShareToCountBindingImpl;
import com.galvevo.erp.databinding.ActivityByShareToMessageBindingImpl;
import com.galvevo.erp.databinding.ActivityComposeDefLayoutBindingImpl;
import com.galvevo.erp.databinding.ActivityCountDetailAfterSalesLayoutBindingImpl;
import com.galvevo.erp.databinding.ActivityCountDetailBindingImpl;
import com.galvevo.erp.databinding.ActivityCountDetailOrderLayoutBindingImpl;
import com.galvevo.erp.databinding.ActivityFindPwdOneBindingImpl;
import com.galvevo.erp.databinding.ActivityFindPwdTwoBindingImpl;
import com.galvevo.erp.databinding.ActivityGuideBindingImpl;
import com.galvevo.erp.databinding.ActivityMailDetail2BindingImpl;
import com.galvevo.erp.databinding.ActivityMailDetailBindingImpl;
import com.galvevo.erp.databinding.ActivityMailOrderDetailBindingImpl;
import com.galvevo.erp.databinding.ActivityModifyMailBindingImpl;
import com.galvevo.erp.databinding.ActivityModifyPhoneBindingImpl;
import com.galvevo.erp.databinding.ActivityModifyPwdBindingImpl;
import com.galvevo.erp.databinding.ActivityModifyRealNameBindingImpl;
import com.galvevo.erp.databinding.ActivityNewsDetailBindingImpl;
import com.galvevo.erp.databinding.ActivityPurchasePlanBatchDetailBindingImpl;
import com.galvevo.erp.databinding.ActivitySearchAsinBindingImpl;
import com.galvevo.erp.databinding.ActivitySearchAsinV3BindingImpl;
import com.galvevo.erp.databinding.ActivitySendMailBindingImpl;
import com.galvevo.erp.databinding.ActivityTabelViewBindingImpl;
import com.galvevo.erp.databinding.ActivityUserInfoBindingImpl;
import com.galvevo.erp.databinding.ActivityV2MainBindingImpl;
import com.galvevo.erp.databinding.ActivityWarningDetailBindingImpl;
import com.galvevo.erp.databinding.ActivityWebBindingImpl;
import com.galvevo.erp.databinding.ActivityWebviewBindingImpl;
import com.galvevo.erp.databinding.BaseCountFilterDialogBindingImpl;
import com.galvevo.erp.databinding.BaseMailFilterDialogBindingImpl;
import com.galvevo.erp.databinding.BaseUserDialogBindingImpl;
import com.galvevo.erp.databinding.CardAnalyzeViewLayoutBindingImpl;
import com.galvevo.erp.databinding.CheckBoxLeftRightButtonLayoutBindingImpl;
import com.galvevo.erp.databinding.ComponentFragmentLayoutBindingImpl;
import com.galvevo.erp.databinding.DialogCompanyValidityBindingImpl;
import com.galvevo.erp.databinding.DialogNotifyBindingImpl;
import com.galvevo.erp.databinding.DialogPrivacyPolicyBindingImpl;
import com.galvevo.erp.databinding.DialogUpdateBindingImpl;
import com.galvevo.erp.databinding.FragmentAdvCampaignDetailBindingImpl;
import com.galvevo.erp.databinding.FragmentAdvPanelBindingImpl;
import com.galvevo.erp.databinding.FragmentAdvPutInBindingImpl;
import com.galvevo.erp.databinding.FragmentApprovalWorkbenchBatchBindingImpl;
import com.galvevo.erp.databinding.FragmentApprovalWorkbenchBindingImpl;
import com.galvevo.erp.databinding.FragmentAsinDetailGeneralOverviewBindingImpl;
import com.galvevo.erp.databinding.FragmentComponentLayoutBindingImpl;
import com.galvevo.erp.databinding.FragmentCountDetailAfterSalesLayoutBindingImpl;
import com.galvevo.erp.databinding.FragmentCountDetailHomeBindingImpl;
import com.galvevo.erp.databinding.FragmentCountDetailHomeStubBindingImpl;
import com.galvevo.erp.databinding.FragmentCountDetailLineLayoutBindingImpl;
import com.galvevo.erp.databinding.FragmentCountDetailOrderLayoutBindingImpl;
import com.galvevo.erp.databinding.FragmentCountDetailStockLayoutBindingImpl;
import com.galvevo.erp.databinding.FragmentCountSearchHistoryBindingImpl;
import com.galvevo.erp.databinding.FragmentCountSearchListBindingImpl;
import com.galvevo.erp.databinding.FragmentCountSearchListV3BindingImpl;
import com.galvevo.erp.databinding.FragmentHomeBindingImpl;
import com.galvevo.erp.databinding.FragmentHomeTempBindingImpl;
import com.galvevo.erp.databinding.FragmentHomeTempMtpBindingImpl;
import com.galvevo.erp.databinding.FragmentHorizontalTabelViewBindingImpl;
import com.galvevo.erp.databinding.FragmentMailBindingImpl;
import com.galvevo.erp.databinding.FragmentMailSearchBindingImpl;
import com.galvevo.erp.databinding.FragmentMessageBindingImpl;
import com.galvevo.erp.databinding.FragmentMessageItemBindingImpl;
import com.galvevo.erp.databinding.FragmentMineBindingImpl;
import com.galvevo.erp.databinding.FragmentTabelViewBindingImpl;
import com.galvevo.erp.databinding.FragmentTestWidgetBindingImpl;
import com.galvevo.erp.databinding.FragmentTimelineDialogBindingImpl;
import com.galvevo.erp.databinding.FragmentUserDialogBindingImpl;
import com.galvevo.erp.databinding.FragmentUserKeywordsBindingImpl;
import com.galvevo.erp.databinding.FragmentV2CountBindingImpl;
import com.galvevo.erp.databinding.FragmentV2MainBindingImpl;
import com.galvevo.erp.databinding.FragmentV2TempCountBindingImpl;
import com.galvevo.erp.databinding.FragmentV3CountBindingImpl;
import com.galvevo.erp.databinding.ItemAdvFitItemLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemAdvFitLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemApprovalMenuLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemApprovalWorkBenchBatchLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemApprovalWorkBenchLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemCountDetailC1LayoutBindingImpl;
import com.galvevo.erp.databinding.ItemCountDetailC20LayoutBindingImpl;
import com.galvevo.erp.databinding.ItemCountDetailC21LayoutBindingImpl;
import com.galvevo.erp.databinding.ItemCountDetailC2LayoutBindingImpl;
import com.galvevo.erp.databinding.ItemCountDetailC3LayoutBindingImpl;
import com.galvevo.erp.databinding.ItemCountDetailC41LayoutBindingImpl;
import com.galvevo.erp.databinding.ItemCountDetailC4LayoutBindingImpl;
import com.galvevo.erp.databinding.ItemCountDetailFlowLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemCountDetailLinechartLandscapeLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemCountDetailLinechartLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemCountDetailOrderAdLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemCountDetailOrderLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemCountDetailRankingLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemCountDetailSaleLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemCountDetailSaleReturnReasonLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemCountDetailStock1LayoutBindingImpl;
import com.galvevo.erp.databinding.ItemCountDetailStockChildFbaItemLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemCountDetailStockChildFbaLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemCountDetailStockChildLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemCountInventoryDetailChildLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemCountInventoryDetailCtLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemCountInventoryDetailLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemCountOrderBehaveLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemCountOrderFlowLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemCountOrderOrderFlowLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemCountToolbarLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemCountTopShopLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemCountryStoreDialogBindingImpl;
import com.galvevo.erp.databinding.ItemCountryStoreViewBindingImpl;
import com.galvevo.erp.databinding.ItemFlowLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemHomeCountryStoreDialogBindingImpl;
import com.galvevo.erp.databinding.ItemHomeInventoryDetailChildLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemHomeInventoryDetailLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemHomeLinechartLandscapeLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemHomeLinechartLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemHomeMsgLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemHomeProfitSelesLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemHomeSalesLeaderboardLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemHomeToolbarLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemHomeTop1LayoutBindingImpl;
import com.galvevo.erp.databinding.ItemSaleRankLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemSearchHeadLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemSearchSkeletonApprovalLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemSkeletonApprovalItemLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemSkeletonApprovalLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemSkeletonCountDetailNoHeadLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemSkeletonCountDetailNoTitleLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemSkeletonCountItemLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemSkeletonCountLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemSkeletonHomeLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemSkeletonMsgLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemSkeletonMsgParentLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemStateLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemStockCommonLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemTodayTopSalesLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemTopSpannerDownUpLayoutBindingImpl;
import com.galvevo.erp.databinding.LayoutGuide01BindingImpl;
import com.galvevo.erp.databinding.LayoutGuide02BindingImpl;
import com.galvevo.erp.databinding.LayoutGuide03BindingImpl;
import com.galvevo.erp.databinding.PopwindowMultipleCountryLayoutBindingImpl;
import com.galvevo.erp.databinding.PopwindowMultipleTopStoreV3LayoutBindingImpl;
import com.galvevo.erp.databinding.SearchFlowHistoryLayoutBindingImpl;
import com.galvevo.erp.databinding.SearchWorkbenchLayoutBindingImpl;
import com.galvevo.erp.databinding.TabFbaItemLayoutBindingImpl;
import com.galvevo.erp.databinding.TabFlowItemLayoutBindingImpl;
import com.galvevo.erp.databinding.TabOrderItemLayoutBindingImpl;
import com.galvevo.erp.databinding.WidgetChainRatioLayoutBindingImpl;
import com.galvevo.erp.databinding.WidgetChainRatioUpDownLayoutBindingImpl;
import com.galvevo.erp.databinding.WidgetCountAllDetailLayoutBindingImpl;
import com.galvevo.erp.databinding.WidgetSalesLeaderboardLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTSECURITY = 2;

  private static final int LAYOUT_ACTIVITYBYSHARETOCOUNT = 3;

  private static final int LAYOUT_ACTIVITYBYSHARETOMESSAGE = 4;

  private static final int LAYOUT_ACTIVITYCOMPOSEDEFLAYOUT = 5;

  private static final int LAYOUT_ACTIVITYCOUNTDETAIL = 6;

  private static final int LAYOUT_ACTIVITYCOUNTDETAILAFTERSALESLAYOUT = 7;

  private static final int LAYOUT_ACTIVITYCOUNTDETAILORDERLAYOUT = 8;

  private static final int LAYOUT_ACTIVITYFINDPWDONE = 9;

  private static final int LAYOUT_ACTIVITYFINDPWDTWO = 10;

  private static final int LAYOUT_ACTIVITYGUIDE = 11;

  private static final int LAYOUT_ACTIVITYMAILDETAIL = 12;

  private static final int LAYOUT_ACTIVITYMAILDETAIL2 = 13;

  private static final int LAYOUT_ACTIVITYMAILORDERDETAIL = 14;

  private static final int LAYOUT_ACTIVITYMODIFYMAIL = 15;

  private static final int LAYOUT_ACTIVITYMODIFYPHONE = 16;

  private static final int LAYOUT_ACTIVITYMODIFYPWD = 17;

  private static final int LAYOUT_ACTIVITYMODIFYREALNAME = 18;

  private static final int LAYOUT_ACTIVITYNEWSDETAIL = 19;

  private static final int LAYOUT_ACTIVITYPURCHASEPLANBATCHDETAIL = 20;

  private static final int LAYOUT_ACTIVITYSEARCHASIN = 21;

  private static final int LAYOUT_ACTIVITYSEARCHASINV3 = 22;

  private static final int LAYOUT_ACTIVITYSENDMAIL = 23;

  private static final int LAYOUT_ACTIVITYTABELVIEW = 24;

  private static final int LAYOUT_ACTIVITYUSERINFO = 25;

  private static final int LAYOUT_ACTIVITYV2MAIN = 26;

  private static final int LAYOUT_ACTIVITYWARNINGDETAIL = 27;

  private static final int LAYOUT_ACTIVITYWEB = 28;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 29;

  private static final int LAYOUT_BASECOUNTFILTERDIALOG = 30;

  private static final int LAYOUT_BASEMAILFILTERDIALOG = 31;

  private static final int LAYOUT_BASEUSERDIALOG = 32;

  private static final int LAYOUT_CARDANALYZEVIEWLAYOUT = 33;

  private static final int LAYOUT_CHECKBOXLEFTRIGHTBUTTONLAYOUT = 34;

  private static final int LAYOUT_COMPONENTFRAGMENTLAYOUT = 35;

  private static final int LAYOUT_DIALOGCOMPANYVALIDITY = 36;

  private static final int LAYOUT_DIALOGNOTIFY = 37;

  private static final int LAYOUT_DIALOGPRIVACYPOLICY = 38;

  private static final int LAYOUT_DIALOGUPDATE = 39;

  private static final int LAYOUT_FRAGMENTADVCAMPAIGNDETAIL = 40;

  private static final int LAYOUT_FRAGMENTADVPANEL = 41;

  private static final int LAYOUT_FRAGMENTADVPUTIN = 42;

  private static final int LAYOUT_FRAGMENTAPPROVALWORKBENCH = 43;

  private static final int LAYOUT_FRAGMENTAPPROVALWORKBENCHBATCH = 44;

  private static final int LAYOUT_FRAGMENTASINDETAILGENERALOVERVIEW = 45;

  private static final int LAYOUT_FRAGMENTCOMPONENTLAYOUT = 46;

  private static final int LAYOUT_FRAGMENTCOUNTDETAILAFTERSALESLAYOUT = 47;

  private static final int LAYOUT_FRAGMENTCOUNTDETAILHOME = 48;

  private static final int LAYOUT_FRAGMENTCOUNTDETAILHOMESTUB = 49;

  private static final int LAYOUT_FRAGMENTCOUNTDETAILLINELAYOUT = 50;

  private static final int LAYOUT_FRAGMENTCOUNTDETAILORDERLAYOUT = 51;

  private static final int LAYOUT_FRAGMENTCOUNTDETAILSTOCKLAYOUT = 52;

  private static final int LAYOUT_FRAGMENTCOUNTSEARCHHISTORY = 53;

  private static final int LAYOUT_FRAGMENTCOUNTSEARCHLIST = 54;

  private static final int LAYOUT_FRAGMENTCOUNTSEARCHLISTV3 = 55;

  private static final int LAYOUT_FRAGMENTHOME = 56;

  private static final int LAYOUT_FRAGMENTHOMETEMP = 57;

  private static final int LAYOUT_FRAGMENTHOMETEMPMTP = 58;

  private static final int LAYOUT_FRAGMENTHORIZONTALTABELVIEW = 59;

  private static final int LAYOUT_FRAGMENTMAIL = 60;

  private static final int LAYOUT_FRAGMENTMAILSEARCH = 61;

  private static final int LAYOUT_FRAGMENTMESSAGE = 62;

  private static final int LAYOUT_FRAGMENTMESSAGEITEM = 63;

  private static final int LAYOUT_FRAGMENTMINE = 64;

  private static final int LAYOUT_FRAGMENTTABELVIEW = 65;

  private static final int LAYOUT_FRAGMENTTESTWIDGET = 66;

  private static final int LAYOUT_FRAGMENTTIMELINEDIALOG = 67;

  private static final int LAYOUT_FRAGMENTUSERDIALOG = 68;

  private static final int LAYOUT_FRAGMENTUSERKEYWORDS = 69;

  private static final int LAYOUT_FRAGMENTV2COUNT = 70;

  private static final int LAYOUT_FRAGMENTV2MAIN = 71;

  private static final int LAYOUT_FRAGMENTV2TEMPCOUNT = 72;

  private static final int LAYOUT_FRAGMENTV3COUNT = 73;

  private static final int LAYOUT_ITEMADVFITITEMLAYOUT = 74;

  private static final int LAYOUT_ITEMADVFITLAYOUT = 75;

  private static final int LAYOUT_ITEMAPPROVALMENULAYOUT = 76;

  private static final int LAYOUT_ITEMAPPROVALWORKBENCHBATCHLAYOUT = 77;

  private static final int LAYOUT_ITEMAPPROVALWORKBENCHLAYOUT = 78;

  private static final int LAYOUT_ITEMCOUNTDETAILC1LAYOUT = 79;

  private static final int LAYOUT_ITEMCOUNTDETAILC20LAYOUT = 80;

  private static final int LAYOUT_ITEMCOUNTDETAILC21LAYOUT = 81;

  private static final int LAYOUT_ITEMCOUNTDETAILC2LAYOUT = 82;

  private static final int LAYOUT_ITEMCOUNTDETAILC3LAYOUT = 83;

  private static final int LAYOUT_ITEMCOUNTDETAILC41LAYOUT = 84;

  private static final int LAYOUT_ITEMCOUNTDETAILC4LAYOUT = 85;

  private static final int LAYOUT_ITEMCOUNTDETAILFLOWLAYOUT = 86;

  private static final int LAYOUT_ITEMCOUNTDETAILLINECHARTLANDSCAPELAYOUT = 87;

  private static final int LAYOUT_ITEMCOUNTDETAILLINECHARTLAYOUT = 88;

  private static final int LAYOUT_ITEMCOUNTDETAILORDERADLAYOUT = 89;

  private static final int LAYOUT_ITEMCOUNTDETAILORDERLAYOUT = 90;

  private static final int LAYOUT_ITEMCOUNTDETAILRANKINGLAYOUT = 91;

  private static final int LAYOUT_ITEMCOUNTDETAILSALELAYOUT = 92;

  private static final int LAYOUT_ITEMCOUNTDETAILSALERETURNREASONLAYOUT = 93;

  private static final int LAYOUT_ITEMCOUNTDETAILSTOCK1LAYOUT = 94;

  private static final int LAYOUT_ITEMCOUNTDETAILSTOCKCHILDFBAITEMLAYOUT = 96;

  private static final int LAYOUT_ITEMCOUNTDETAILSTOCKCHILDFBALAYOUT = 95;

  private static final int LAYOUT_ITEMCOUNTDETAILSTOCKCHILDLAYOUT = 97;

  private static final int LAYOUT_ITEMCOUNTINVENTORYDETAILCHILDLAYOUT = 98;

  private static final int LAYOUT_ITEMCOUNTINVENTORYDETAILCTLAYOUT = 99;

  private static final int LAYOUT_ITEMCOUNTINVENTORYDETAILLAYOUT = 100;

  private static final int LAYOUT_ITEMCOUNTORDERBEHAVELAYOUT = 101;

  private static final int LAYOUT_ITEMCOUNTORDERFLOWLAYOUT = 102;

  private static final int LAYOUT_ITEMCOUNTORDERORDERFLOWLAYOUT = 103;

  private static final int LAYOUT_ITEMCOUNTRYSTOREDIALOG = 106;

  private static final int LAYOUT_ITEMCOUNTRYSTOREVIEW = 107;

  private static final int LAYOUT_ITEMCOUNTTOOLBARLAYOUT = 104;

  private static final int LAYOUT_ITEMCOUNTTOPSHOPLAYOUT = 105;

  private static final int LAYOUT_ITEMFLOWLAYOUT = 108;

  private static final int LAYOUT_ITEMHOMECOUNTRYSTOREDIALOG = 109;

  private static final int LAYOUT_ITEMHOMEINVENTORYDETAILCHILDLAYOUT = 110;

  private static final int LAYOUT_ITEMHOMEINVENTORYDETAILLAYOUT = 111;

  private static final int LAYOUT_ITEMHOMELINECHARTLANDSCAPELAYOUT = 112;

  private static final int LAYOUT_ITEMHOMELINECHARTLAYOUT = 113;

  private static final int LAYOUT_ITEMHOMEMSGLAYOUT = 114;

  private static final int LAYOUT_ITEMHOMEPROFITSELESLAYOUT = 115;

  private static final int LAYOUT_ITEMHOMESALESLEADERBOARDLAYOUT = 116;

  private static final int LAYOUT_ITEMHOMETOOLBARLAYOUT = 117;

  private static final int LAYOUT_ITEMHOMETOP1LAYOUT = 118;

  private static final int LAYOUT_ITEMSALERANKLAYOUT = 119;

  private static final int LAYOUT_ITEMSEARCHHEADLAYOUT = 120;

  private static final int LAYOUT_ITEMSEARCHSKELETONAPPROVALLAYOUT = 121;

  private static final int LAYOUT_ITEMSKELETONAPPROVALITEMLAYOUT = 122;

  private static final int LAYOUT_ITEMSKELETONAPPROVALLAYOUT = 123;

  private static final int LAYOUT_ITEMSKELETONCOUNTDETAILNOHEADLAYOUT = 124;

  private static final int LAYOUT_ITEMSKELETONCOUNTDETAILNOTITLELAYOUT = 125;

  private static final int LAYOUT_ITEMSKELETONCOUNTITEMLAYOUT = 126;

  private static final int LAYOUT_ITEMSKELETONCOUNTLAYOUT = 127;

  private static final int LAYOUT_ITEMSKELETONHOMELAYOUT = 128;

  private static final int LAYOUT_ITEMSKELETONMSGLAYOUT = 129;

  private static final int LAYOUT_ITEMSKELETONMSGPARENTLAYOUT = 130;

  private static final int LAYOUT_ITEMSTATELAYOUT = 131;

  private static final int LAYOUT_ITEMSTOCKCOMMONLAYOUT = 132;

  private static final int LAYOUT_ITEMTODAYTOPSALESLAYOUT = 133;

  private static final int LAYOUT_ITEMTOPSPANNERDOWNUPLAYOUT = 134;

  private static final int LAYOUT_LAYOUTGUIDE01 = 135;

  private static final int LAYOUT_LAYOUTGUIDE02 = 136;

  private static final int LAYOUT_LAYOUTGUIDE03 = 137;

  private static final int LAYOUT_POPWINDOWMULTIPLECOUNTRYLAYOUT = 138;

  private static final int LAYOUT_POPWINDOWMULTIPLETOPSTOREV3LAYOUT = 139;

  private static final int LAYOUT_SEARCHFLOWHISTORYLAYOUT = 140;

  private static final int LAYOUT_SEARCHWORKBENCHLAYOUT = 141;

  private static final int LAYOUT_TABFBAITEMLAYOUT = 142;

  private static final int LAYOUT_TABFLOWITEMLAYOUT = 143;

  private static final int LAYOUT_TABORDERITEMLAYOUT = 144;

  private static final int LAYOUT_WIDGETCHAINRATIOLAYOUT = 145;

  private static final int LAYOUT_WIDGETCHAINRATIOUPDOWNLAYOUT = 146;

  private static final int LAYOUT_WIDGETCOUNTALLDETAILLAYOUT = 147;

  private static final int LAYOUT_WIDGETSALESLEADERBOARDLAYOUT = 148;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(148);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_security, LAYOUT_ACTIVITYACCOUNTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_by_share_to_count, LAYOUT_ACTIVITYBYSHARETOCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_by_share_to_message, LAYOUT_ACTIVITYBYSHARETOMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compose_def_layout, LAYOUT_ACTIVITYCOMPOSEDEFLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_count_detail, LAYOUT_ACTIVITYCOUNTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_count_detail_after_sales_layout, LAYOUT_ACTIVITYCOUNTDETAILAFTERSALESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_count_detail_order_layout, LAYOUT_ACTIVITYCOUNTDETAILORDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_pwd_one, LAYOUT_ACTIVITYFINDPWDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_pwd_two, LAYOUT_ACTIVITYFINDPWDTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mail_detail, LAYOUT_ACTIVITYMAILDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mail_detail2, LAYOUT_ACTIVITYMAILDETAIL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mail_order_detail, LAYOUT_ACTIVITYMAILORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_mail, LAYOUT_ACTIVITYMODIFYMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_phone, LAYOUT_ACTIVITYMODIFYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_pwd, LAYOUT_ACTIVITYMODIFYPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_real_name, LAYOUT_ACTIVITYMODIFYREALNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_detail, LAYOUT_ACTIVITYNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_plan_batch_detail, LAYOUT_ACTIVITYPURCHASEPLANBATCHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_asin, LAYOUT_ACTIVITYSEARCHASIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_asin_v3, LAYOUT_ACTIVITYSEARCHASINV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_mail, LAYOUT_ACTIVITYSENDMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tabel_view, LAYOUT_ACTIVITYTABELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_v2_main, LAYOUT_ACTIVITYV2MAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_warning_detail, LAYOUT_ACTIVITYWARNINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_count_filter_dialog, LAYOUT_BASECOUNTFILTERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_mail_filter_dialog, LAYOUT_BASEMAILFILTERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_user_dialog, LAYOUT_BASEUSERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_analyze_view_layout, LAYOUT_CARDANALYZEVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_box_left_right_button_layout, LAYOUT_CHECKBOXLEFTRIGHTBUTTONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_fragment_layout, LAYOUT_COMPONENTFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_company_validity, LAYOUT_DIALOGCOMPANYVALIDITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notify, LAYOUT_DIALOGNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_policy, LAYOUT_DIALOGPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adv_campaign_detail, LAYOUT_FRAGMENTADVCAMPAIGNDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adv_panel, LAYOUT_FRAGMENTADVPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adv_put_in, LAYOUT_FRAGMENTADVPUTIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_approval_workbench, LAYOUT_FRAGMENTAPPROVALWORKBENCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_approval_workbench_batch, LAYOUT_FRAGMENTAPPROVALWORKBENCHBATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_asin_detail_general_overview, LAYOUT_FRAGMENTASINDETAILGENERALOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_component_layout, LAYOUT_FRAGMENTCOMPONENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_count_detail_after_sales_layout, LAYOUT_FRAGMENTCOUNTDETAILAFTERSALESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_count_detail_home, LAYOUT_FRAGMENTCOUNTDETAILHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_count_detail_home_stub, LAYOUT_FRAGMENTCOUNTDETAILHOMESTUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_count_detail_line_layout, LAYOUT_FRAGMENTCOUNTDETAILLINELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_count_detail_order_layout, LAYOUT_FRAGMENTCOUNTDETAILORDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_count_detail_stock_layout, LAYOUT_FRAGMENTCOUNTDETAILSTOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_count_search_history, LAYOUT_FRAGMENTCOUNTSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_count_search_list, LAYOUT_FRAGMENTCOUNTSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_count_search_list_v3, LAYOUT_FRAGMENTCOUNTSEARCHLISTV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_temp, LAYOUT_FRAGMENTHOMETEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_temp_mtp, LAYOUT_FRAGMENTHOMETEMPMTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_horizontal_tabel_view, LAYOUT_FRAGMENTHORIZONTALTABELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mail, LAYOUT_FRAGMENTMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mail_search, LAYOUT_FRAGMENTMAILSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_item, LAYOUT_FRAGMENTMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tabel_view, LAYOUT_FRAGMENTTABELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_widget, LAYOUT_FRAGMENTTESTWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timeline_dialog, LAYOUT_FRAGMENTTIMELINEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_dialog, LAYOUT_FRAGMENTUSERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_keywords, LAYOUT_FRAGMENTUSERKEYWORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_v2_count, LAYOUT_FRAGMENTV2COUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_v2_main, LAYOUT_FRAGMENTV2MAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_v2_temp_count, LAYOUT_FRAGMENTV2TEMPCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_v3_count, LAYOUT_FRAGMENTV3COUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adv_fit_item_layout, LAYOUT_ITEMADVFITITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adv_fit_layout, LAYOUT_ITEMADVFITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_approval_menu_layout, LAYOUT_ITEMAPPROVALMENULAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_approval_work_bench_batch_layout, LAYOUT_ITEMAPPROVALWORKBENCHBATCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_approval_work_bench_layout, LAYOUT_ITEMAPPROVALWORKBENCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_count_detail_c1_layout, LAYOUT_ITEMCOUNTDETAILC1LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_count_detail_c2_0_layout, LAYOUT_ITEMCOUNTDETAILC20LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_count_detail_c2_1_layout, LAYOUT_ITEMCOUNTDETAILC21LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_count_detail_c2_layout, LAYOUT_ITEMCOUNTDETAILC2LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_count_detail_c3_layout, LAYOUT_ITEMCOUNTDETAILC3LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_count_detail_c4_1_layout, LAYOUT_ITEMCOUNTDETAILC41LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_count_detail_c4_layout, LAYOUT_ITEMCOUNTDETAILC4LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_count_detail_flow_layout, LAYOUT_ITEMCOUNTDETAILFLOWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_count_detail_linechart_landscape_layout, LAYOUT_ITEMCOUNTDETAILLINECHARTLANDSCAPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_count_detail_linechart_layout, LAYOUT_ITEMCOUNTDETAILLINECHARTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_count_detail_order_ad_layout, LAYOUT_ITEMCOUNTDETAILORDERADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_count_detail_order_layout, LAYOUT_ITEMCOUNTDETAILORDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_count_detail_ranking_layout, LAYOUT_ITEMCOUNTDETAILRANKINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_count_detail_sale_layout, LAYOUT_ITEMCOUNTDETAILSALELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_count_detail_sale_return_reason_layout, LAYOUT_ITEMCOUNTDETAILSALERETURNREASONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_count_detail_stock1_layout, LAYOUT_ITEMCOUNTDETAILSTOCK1LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_count_detail_stock_child__fba_layout, LAYOUT_ITEMCOUNTDETAILSTOCKCHILDFBALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_count_detail_stock_child_fba_item_layout, LAYOUT_ITEMCOUNTDETAILSTOCKCHILDFBAITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_count_detail_stock_child_layout, LAYOUT_ITEMCOUNTDETAILSTOCKCHILDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_count_inventory_detail_child_layout, LAYOUT_ITEMCOUNTINVENTORYDETAILCHILDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_count_inventory_detail_ct_layout, LAYOUT_ITEMCOUNTINVENTORYDETAILCTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_count_inventory_detail_layout, LAYOUT_ITEMCOUNTINVENTORYDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_count_order_behave_layout, LAYOUT_ITEMCOUNTORDERBEHAVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_count_order_flow_layout, LAYOUT_ITEMCOUNTORDERFLOWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_count_order_order_flow_layout, LAYOUT_ITEMCOUNTORDERORDERFLOWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_count_toolbar_layout, LAYOUT_ITEMCOUNTTOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_count_top_shop_layout, LAYOUT_ITEMCOUNTTOPSHOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_country_store_dialog, LAYOUT_ITEMCOUNTRYSTOREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_country_store_view, LAYOUT_ITEMCOUNTRYSTOREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flow_layout, LAYOUT_ITEMFLOWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_country_store_dialog, LAYOUT_ITEMHOMECOUNTRYSTOREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_inventory_detail_child_layout, LAYOUT_ITEMHOMEINVENTORYDETAILCHILDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_inventory_detail_layout, LAYOUT_ITEMHOMEINVENTORYDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_linechart_landscape_layout, LAYOUT_ITEMHOMELINECHARTLANDSCAPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_linechart_layout, LAYOUT_ITEMHOMELINECHARTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_msg_layout, LAYOUT_ITEMHOMEMSGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_profit_seles_layout, LAYOUT_ITEMHOMEPROFITSELESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_sales_leaderboard_layout, LAYOUT_ITEMHOMESALESLEADERBOARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_toolbar_layout, LAYOUT_ITEMHOMETOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_top1_layout, LAYOUT_ITEMHOMETOP1LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sale_rank_layout, LAYOUT_ITEMSALERANKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_head_layout, LAYOUT_ITEMSEARCHHEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_skeleton_approval_layout, LAYOUT_ITEMSEARCHSKELETONAPPROVALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_skeleton_approval_item_layout, LAYOUT_ITEMSKELETONAPPROVALITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_skeleton_approval_layout, LAYOUT_ITEMSKELETONAPPROVALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_skeleton_count_detail_no_head_layout, LAYOUT_ITEMSKELETONCOUNTDETAILNOHEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_skeleton_count_detail_no_title_layout, LAYOUT_ITEMSKELETONCOUNTDETAILNOTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_skeleton_count_item_layout, LAYOUT_ITEMSKELETONCOUNTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_skeleton_count_layout, LAYOUT_ITEMSKELETONCOUNTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_skeleton_home_layout, LAYOUT_ITEMSKELETONHOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_skeleton_msg_layout, LAYOUT_ITEMSKELETONMSGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_skeleton_msg_parent_layout, LAYOUT_ITEMSKELETONMSGPARENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_state_layout, LAYOUT_ITEMSTATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stock_common_layout, LAYOUT_ITEMSTOCKCOMMONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_today_top_sales_layout, LAYOUT_ITEMTODAYTOPSALESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_spanner_down_up_layout, LAYOUT_ITEMTOPSPANNERDOWNUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_guide01, LAYOUT_LAYOUTGUIDE01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_guide02, LAYOUT_LAYOUTGUIDE02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_guide03, LAYOUT_LAYOUTGUIDE03);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popwindow_multiple_country_layout, LAYOUT_POPWINDOWMULTIPLECOUNTRYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popwindow_multiple_top_store_v3_layout, LAYOUT_POPWINDOWMULTIPLETOPSTOREV3LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_flow_history_layout, LAYOUT_SEARCHFLOWHISTORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_workbench_layout, LAYOUT_SEARCHWORKBENCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_fba_item_layout, LAYOUT_TABFBAITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_flow_item_layout, LAYOUT_TABFLOWITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_order_item_layout, LAYOUT_TABORDERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_chain_ratio_layout, LAYOUT_WIDGETCHAINRATIOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_chain_ratio_up_down_layout, LAYOUT_WIDGETCHAINRATIOUPDOWNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_count_all_detail_layout, LAYOUT_WIDGETCOUNTALLDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_sales_leaderboard_layout, LAYOUT_WIDGETSALESLEADERBOARDLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTSECURITY: {
          if ("layout/activity_account_security_0".equals(tag)) {
            return new ActivityAccountSecurityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBYSHARETOCOUNT: {
          if ("layout/activity_by_share_to_count_0".equals(tag)) {
            return new ActivityByShareToCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_by_share_to_count is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBYSHARETOMESSAGE: {
          if ("layout/activity_by_share_to_message_0".equals(tag)) {
            return new ActivityByShareToMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_by_share_to_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPOSEDEFLAYOUT: {
          if ("layout/activity_compose_def_layout_0".equals(tag)) {
            return new ActivityComposeDefLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_compose_def_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNTDETAIL: {
          if ("layout/activity_count_detail_0".equals(tag)) {
            return new ActivityCountDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_count_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNTDETAILAFTERSALESLAYOUT: {
          if ("layout/activity_count_detail_after_sales_layout_0".equals(tag)) {
            return new ActivityCountDetailAfterSalesLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_count_detail_after_sales_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNTDETAILORDERLAYOUT: {
          if ("layout/activity_count_detail_order_layout_0".equals(tag)) {
            return new ActivityCountDetailOrderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_count_detail_order_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDPWDONE: {
          if ("layout/activity_find_pwd_one_0".equals(tag)) {
            return new ActivityFindPwdOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_pwd_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDPWDTWO: {
          if ("layout/activity_find_pwd_two_0".equals(tag)) {
            return new ActivityFindPwdTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_pwd_two is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAILDETAIL: {
          if ("layout/activity_mail_detail_0".equals(tag)) {
            return new ActivityMailDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mail_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAILDETAIL2: {
          if ("layout/activity_mail_detail2_0".equals(tag)) {
            return new ActivityMailDetail2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mail_detail2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAILORDERDETAIL: {
          if ("layout/activity_mail_order_detail_0".equals(tag)) {
            return new ActivityMailOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mail_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYMAIL: {
          if ("layout/activity_modify_mail_0".equals(tag)) {
            return new ActivityModifyMailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_mail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYPHONE: {
          if ("layout/activity_modify_phone_0".equals(tag)) {
            return new ActivityModifyPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYPWD: {
          if ("layout/activity_modify_pwd_0".equals(tag)) {
            return new ActivityModifyPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYREALNAME: {
          if ("layout/activity_modify_real_name_0".equals(tag)) {
            return new ActivityModifyRealNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_real_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSDETAIL: {
          if ("layout/activity_news_detail_0".equals(tag)) {
            return new ActivityNewsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASEPLANBATCHDETAIL: {
          if ("layout/activity_purchase_plan_batch_detail_0".equals(tag)) {
            return new ActivityPurchasePlanBatchDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_plan_batch_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHASIN: {
          if ("layout/activity_search_asin_0".equals(tag)) {
            return new ActivitySearchAsinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_asin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHASINV3: {
          if ("layout/activity_search_asin_v3_0".equals(tag)) {
            return new ActivitySearchAsinV3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_asin_v3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDMAIL: {
          if ("layout/activity_send_mail_0".equals(tag)) {
            return new ActivitySendMailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_mail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTABELVIEW: {
          if ("layout/activity_tabel_view_0".equals(tag)) {
            return new ActivityTabelViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tabel_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYV2MAIN: {
          if ("layout/activity_v2_main_0".equals(tag)) {
            return new ActivityV2MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_v2_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWARNINGDETAIL: {
          if ("layout/activity_warning_detail_0".equals(tag)) {
            return new ActivityWarningDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_warning_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_BASECOUNTFILTERDIALOG: {
          if ("layout/base_count_filter_dialog_0".equals(tag)) {
            return new BaseCountFilterDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_count_filter_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEMAILFILTERDIALOG: {
          if ("layout/base_mail_filter_dialog_0".equals(tag)) {
            return new BaseMailFilterDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_mail_filter_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEUSERDIALOG: {
          if ("layout/base_user_dialog_0".equals(tag)) {
            return new BaseUserDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_user_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDANALYZEVIEWLAYOUT: {
          if ("layout/card_analyze_view_layout_0".equals(tag)) {
            return new CardAnalyzeViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_analyze_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKBOXLEFTRIGHTBUTTONLAYOUT: {
          if ("layout/check_box_left_right_button_layout_0".equals(tag)) {
            return new CheckBoxLeftRightButtonLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_box_left_right_button_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTFRAGMENTLAYOUT: {
          if ("layout/component_fragment_layout_0".equals(tag)) {
            return new ComponentFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMPANYVALIDITY: {
          if ("layout/dialog_company_validity_0".equals(tag)) {
            return new DialogCompanyValidityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_company_validity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTIFY: {
          if ("layout/dialog_notify_0".equals(tag)) {
            return new DialogNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACYPOLICY: {
          if ("layout/dialog_privacy_policy_0".equals(tag)) {
            return new DialogPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATE: {
          if ("layout/dialog_update_0".equals(tag)) {
            return new DialogUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADVCAMPAIGNDETAIL: {
          if ("layout/fragment_adv_campaign_detail_0".equals(tag)) {
            return new FragmentAdvCampaignDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_adv_campaign_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADVPANEL: {
          if ("layout/fragment_adv_panel_0".equals(tag)) {
            return new FragmentAdvPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_adv_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADVPUTIN: {
          if ("layout/fragment_adv_put_in_0".equals(tag)) {
            return new FragmentAdvPutInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_adv_put_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPROVALWORKBENCH: {
          if ("layout/fragment_approval_workbench_0".equals(tag)) {
            return new FragmentApprovalWorkbenchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_approval_workbench is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPROVALWORKBENCHBATCH: {
          if ("layout/fragment_approval_workbench_batch_0".equals(tag)) {
            return new FragmentApprovalWorkbenchBatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_approval_workbench_batch is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASINDETAILGENERALOVERVIEW: {
          if ("layout/fragment_asin_detail_general_overview_0".equals(tag)) {
            return new FragmentAsinDetailGeneralOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_asin_detail_general_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPONENTLAYOUT: {
          if ("layout/fragment_component_layout_0".equals(tag)) {
            return new FragmentComponentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_component_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNTDETAILAFTERSALESLAYOUT: {
          if ("layout/fragment_count_detail_after_sales_layout_0".equals(tag)) {
            return new FragmentCountDetailAfterSalesLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_count_detail_after_sales_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNTDETAILHOME: {
          if ("layout/fragment_count_detail_home_0".equals(tag)) {
            return new FragmentCountDetailHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_count_detail_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNTDETAILHOMESTUB: {
          if ("layout/fragment_count_detail_home_stub_0".equals(tag)) {
            return new FragmentCountDetailHomeStubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_count_detail_home_stub is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNTDETAILLINELAYOUT: {
          if ("layout/fragment_count_detail_line_layout_0".equals(tag)) {
            return new FragmentCountDetailLineLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_count_detail_line_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNTDETAILORDERLAYOUT: {
          if ("layout/fragment_count_detail_order_layout_0".equals(tag)) {
            return new FragmentCountDetailOrderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_count_detail_order_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNTDETAILSTOCKLAYOUT: {
          if ("layout/fragment_count_detail_stock_layout_0".equals(tag)) {
            return new FragmentCountDetailStockLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_count_detail_stock_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNTSEARCHHISTORY: {
          if ("layout/fragment_count_search_history_0".equals(tag)) {
            return new FragmentCountSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_count_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNTSEARCHLIST: {
          if ("layout/fragment_count_search_list_0".equals(tag)) {
            return new FragmentCountSearchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_count_search_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNTSEARCHLISTV3: {
          if ("layout/fragment_count_search_list_v3_0".equals(tag)) {
            return new FragmentCountSearchListV3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_count_search_list_v3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMETEMP: {
          if ("layout/fragment_home_temp_0".equals(tag)) {
            return new FragmentHomeTempBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_temp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMETEMPMTP: {
          if ("layout/fragment_home_temp_mtp_0".equals(tag)) {
            return new FragmentHomeTempMtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_temp_mtp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHORIZONTALTABELVIEW: {
          if ("layout/fragment_horizontal_tabel_view_0".equals(tag)) {
            return new FragmentHorizontalTabelViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_horizontal_tabel_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIL: {
          if ("layout/fragment_mail_0".equals(tag)) {
            return new FragmentMailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAILSEARCH: {
          if ("layout/fragment_mail_search_0".equals(tag)) {
            return new FragmentMailSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mail_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGEITEM: {
          if ("layout/fragment_message_item_0".equals(tag)) {
            return new FragmentMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABELVIEW: {
          if ("layout/fragment_tabel_view_0".equals(tag)) {
            return new FragmentTabelViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tabel_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTWIDGET: {
          if ("layout/fragment_test_widget_0".equals(tag)) {
            return new FragmentTestWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMELINEDIALOG: {
          if ("layout/fragment_timeline_dialog_0".equals(tag)) {
            return new FragmentTimelineDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timeline_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERDIALOG: {
          if ("layout/fragment_user_dialog_0".equals(tag)) {
            return new FragmentUserDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERKEYWORDS: {
          if ("layout/fragment_user_keywords_0".equals(tag)) {
            return new FragmentUserKeywordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_keywords is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTV2COUNT: {
          if ("layout/fragment_v2_count_0".equals(tag)) {
            return new FragmentV2CountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_v2_count is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTV2MAIN: {
          if ("layout/fragment_v2_main_0".equals(tag)) {
            return new FragmentV2MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_v2_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTV2TEMPCOUNT: {
          if ("layout/fragment_v2_temp_count_0".equals(tag)) {
            return new FragmentV2TempCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_v2_temp_count is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTV3COUNT: {
          if ("layout/fragment_v3_count_0".equals(tag)) {
            return new FragmentV3CountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_v3_count is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADVFITITEMLAYOUT: {
          if ("layout/item_adv_fit_item_layout_0".equals(tag)) {
            return new ItemAdvFitItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_adv_fit_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADVFITLAYOUT: {
          if ("layout/item_adv_fit_layout_0".equals(tag)) {
            return new ItemAdvFitLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_adv_fit_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPROVALMENULAYOUT: {
          if ("layout/item_approval_menu_layout_0".equals(tag)) {
            return new ItemApprovalMenuLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_approval_menu_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPROVALWORKBENCHBATCHLAYOUT: {
          if ("layout/item_approval_work_bench_batch_layout_0".equals(tag)) {
            return new ItemApprovalWorkBenchBatchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_approval_work_bench_batch_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPROVALWORKBENCHLAYOUT: {
          if ("layout/item_approval_work_bench_layout_0".equals(tag)) {
            return new ItemApprovalWorkBenchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_approval_work_bench_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTDETAILC1LAYOUT: {
          if ("layout/item_count_detail_c1_layout_0".equals(tag)) {
            return new ItemCountDetailC1LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_count_detail_c1_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTDETAILC20LAYOUT: {
          if ("layout/item_count_detail_c2_0_layout_0".equals(tag)) {
            return new ItemCountDetailC20LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_count_detail_c2_0_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTDETAILC21LAYOUT: {
          if ("layout/item_count_detail_c2_1_layout_0".equals(tag)) {
            return new ItemCountDetailC21LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_count_detail_c2_1_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTDETAILC2LAYOUT: {
          if ("layout/item_count_detail_c2_layout_0".equals(tag)) {
            return new ItemCountDetailC2LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_count_detail_c2_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTDETAILC3LAYOUT: {
          if ("layout/item_count_detail_c3_layout_0".equals(tag)) {
            return new ItemCountDetailC3LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_count_detail_c3_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTDETAILC41LAYOUT: {
          if ("layout/item_count_detail_c4_1_layout_0".equals(tag)) {
            return new ItemCountDetailC41LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_count_detail_c4_1_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTDETAILC4LAYOUT: {
          if ("layout/item_count_detail_c4_layout_0".equals(tag)) {
            return new ItemCountDetailC4LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_count_detail_c4_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTDETAILFLOWLAYOUT: {
          if ("layout/item_count_detail_flow_layout_0".equals(tag)) {
            return new ItemCountDetailFlowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_count_detail_flow_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTDETAILLINECHARTLANDSCAPELAYOUT: {
          if ("layout/item_count_detail_linechart_landscape_layout_0".equals(tag)) {
            return new ItemCountDetailLinechartLandscapeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_count_detail_linechart_landscape_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTDETAILLINECHARTLAYOUT: {
          if ("layout/item_count_detail_linechart_layout_0".equals(tag)) {
            return new ItemCountDetailLinechartLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_count_detail_linechart_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTDETAILORDERADLAYOUT: {
          if ("layout/item_count_detail_order_ad_layout_0".equals(tag)) {
            return new ItemCountDetailOrderAdLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_count_detail_order_ad_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTDETAILORDERLAYOUT: {
          if ("layout/item_count_detail_order_layout_0".equals(tag)) {
            return new ItemCountDetailOrderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_count_detail_order_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTDETAILRANKINGLAYOUT: {
          if ("layout/item_count_detail_ranking_layout_0".equals(tag)) {
            return new ItemCountDetailRankingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_count_detail_ranking_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTDETAILSALELAYOUT: {
          if ("layout/item_count_detail_sale_layout_0".equals(tag)) {
            return new ItemCountDetailSaleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_count_detail_sale_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTDETAILSALERETURNREASONLAYOUT: {
          if ("layout/item_count_detail_sale_return_reason_layout_0".equals(tag)) {
            return new ItemCountDetailSaleReturnReasonLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_count_detail_sale_return_reason_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTDETAILSTOCK1LAYOUT: {
          if ("layout/item_count_detail_stock1_layout_0".equals(tag)) {
            return new ItemCountDetailStock1LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_count_detail_stock1_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTDETAILSTOCKCHILDFBALAYOUT: {
          if ("layout/item_count_detail_stock_child__fba_layout_0".equals(tag)) {
            return new ItemCountDetailStockChildFbaLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_count_detail_stock_child__fba_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTDETAILSTOCKCHILDFBAITEMLAYOUT: {
          if ("layout/item_count_detail_stock_child_fba_item_layout_0".equals(tag)) {
            return new ItemCountDetailStockChildFbaItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_count_detail_stock_child_fba_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTDETAILSTOCKCHILDLAYOUT: {
          if ("layout/item_count_detail_stock_child_layout_0".equals(tag)) {
            return new ItemCountDetailStockChildLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_count_detail_stock_child_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTINVENTORYDETAILCHILDLAYOUT: {
          if ("layout/item_count_inventory_detail_child_layout_0".equals(tag)) {
            return new ItemCountInventoryDetailChildLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_count_inventory_detail_child_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTINVENTORYDETAILCTLAYOUT: {
          if ("layout/item_count_inventory_detail_ct_layout_0".equals(tag)) {
            return new ItemCountInventoryDetailCtLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_count_inventory_detail_ct_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTINVENTORYDETAILLAYOUT: {
          if ("layout/item_count_inventory_detail_layout_0".equals(tag)) {
            return new ItemCountInventoryDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_count_inventory_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTORDERBEHAVELAYOUT: {
          if ("layout/item_count_order_behave_layout_0".equals(tag)) {
            return new ItemCountOrderBehaveLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_count_order_behave_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTORDERFLOWLAYOUT: {
          if ("layout/item_count_order_flow_layout_0".equals(tag)) {
            return new ItemCountOrderFlowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_count_order_flow_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTORDERORDERFLOWLAYOUT: {
          if ("layout/item_count_order_order_flow_layout_0".equals(tag)) {
            return new ItemCountOrderOrderFlowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_count_order_order_flow_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTTOOLBARLAYOUT: {
          if ("layout/item_count_toolbar_layout_0".equals(tag)) {
            return new ItemCountToolbarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_count_toolbar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTTOPSHOPLAYOUT: {
          if ("layout/item_count_top_shop_layout_0".equals(tag)) {
            return new ItemCountTopShopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_count_top_shop_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTRYSTOREDIALOG: {
          if ("layout/item_country_store_dialog_0".equals(tag)) {
            return new ItemCountryStoreDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_country_store_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTRYSTOREVIEW: {
          if ("layout/item_country_store_view_0".equals(tag)) {
            return new ItemCountryStoreViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_country_store_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFLOWLAYOUT: {
          if ("layout/item_flow_layout_0".equals(tag)) {
            return new ItemFlowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_flow_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECOUNTRYSTOREDIALOG: {
          if ("layout/item_home_country_store_dialog_0".equals(tag)) {
            return new ItemHomeCountryStoreDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_country_store_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEINVENTORYDETAILCHILDLAYOUT: {
          if ("layout/item_home_inventory_detail_child_layout_0".equals(tag)) {
            return new ItemHomeInventoryDetailChildLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_inventory_detail_child_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEINVENTORYDETAILLAYOUT: {
          if ("layout/item_home_inventory_detail_layout_0".equals(tag)) {
            return new ItemHomeInventoryDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_inventory_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMELINECHARTLANDSCAPELAYOUT: {
          if ("layout/item_home_linechart_landscape_layout_0".equals(tag)) {
            return new ItemHomeLinechartLandscapeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_linechart_landscape_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMELINECHARTLAYOUT: {
          if ("layout/item_home_linechart_layout_0".equals(tag)) {
            return new ItemHomeLinechartLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_linechart_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMSGLAYOUT: {
          if ("layout/item_home_msg_layout_0".equals(tag)) {
            return new ItemHomeMsgLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_msg_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPROFITSELESLAYOUT: {
          if ("layout/item_home_profit_seles_layout_0".equals(tag)) {
            return new ItemHomeProfitSelesLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_profit_seles_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESALESLEADERBOARDLAYOUT: {
          if ("layout/item_home_sales_leaderboard_layout_0".equals(tag)) {
            return new ItemHomeSalesLeaderboardLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_sales_leaderboard_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETOOLBARLAYOUT: {
          if ("layout/item_home_toolbar_layout_0".equals(tag)) {
            return new ItemHomeToolbarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_toolbar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETOP1LAYOUT: {
          if ("layout/item_home_top1_layout_0".equals(tag)) {
            return new ItemHomeTop1LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_top1_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSALERANKLAYOUT: {
          if ("layout/item_sale_rank_layout_0".equals(tag)) {
            return new ItemSaleRankLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sale_rank_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHEADLAYOUT: {
          if ("layout/item_search_head_layout_0".equals(tag)) {
            return new ItemSearchHeadLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_head_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHSKELETONAPPROVALLAYOUT: {
          if ("layout/item_search_skeleton_approval_layout_0".equals(tag)) {
            return new ItemSearchSkeletonApprovalLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_skeleton_approval_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSKELETONAPPROVALITEMLAYOUT: {
          if ("layout/item_skeleton_approval_item_layout_0".equals(tag)) {
            return new ItemSkeletonApprovalItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_skeleton_approval_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSKELETONAPPROVALLAYOUT: {
          if ("layout/item_skeleton_approval_layout_0".equals(tag)) {
            return new ItemSkeletonApprovalLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_skeleton_approval_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSKELETONCOUNTDETAILNOHEADLAYOUT: {
          if ("layout/item_skeleton_count_detail_no_head_layout_0".equals(tag)) {
            return new ItemSkeletonCountDetailNoHeadLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_skeleton_count_detail_no_head_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSKELETONCOUNTDETAILNOTITLELAYOUT: {
          if ("layout/item_skeleton_count_detail_no_title_layout_0".equals(tag)) {
            return new ItemSkeletonCountDetailNoTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_skeleton_count_detail_no_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSKELETONCOUNTITEMLAYOUT: {
          if ("layout/item_skeleton_count_item_layout_0".equals(tag)) {
            return new ItemSkeletonCountItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_skeleton_count_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSKELETONCOUNTLAYOUT: {
          if ("layout/item_skeleton_count_layout_0".equals(tag)) {
            return new ItemSkeletonCountLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_skeleton_count_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSKELETONHOMELAYOUT: {
          if ("layout/item_skeleton_home_layout_0".equals(tag)) {
            return new ItemSkeletonHomeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_skeleton_home_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSKELETONMSGLAYOUT: {
          if ("layout/item_skeleton_msg_layout_0".equals(tag)) {
            return new ItemSkeletonMsgLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_skeleton_msg_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSKELETONMSGPARENTLAYOUT: {
          if ("layout/item_skeleton_msg_parent_layout_0".equals(tag)) {
            return new ItemSkeletonMsgParentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_skeleton_msg_parent_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATELAYOUT: {
          if ("layout/item_state_layout_0".equals(tag)) {
            return new ItemStateLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_state_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTOCKCOMMONLAYOUT: {
          if ("layout/item_stock_common_layout_0".equals(tag)) {
            return new ItemStockCommonLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stock_common_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTODAYTOPSALESLAYOUT: {
          if ("layout/item_today_top_sales_layout_0".equals(tag)) {
            return new ItemTodayTopSalesLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_today_top_sales_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPSPANNERDOWNUPLAYOUT: {
          if ("layout/item_top_spanner_down_up_layout_0".equals(tag)) {
            return new ItemTopSpannerDownUpLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_top_spanner_down_up_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGUIDE01: {
          if ("layout/layout_guide01_0".equals(tag)) {
            return new LayoutGuide01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_guide01 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGUIDE02: {
          if ("layout/layout_guide02_0".equals(tag)) {
            return new LayoutGuide02BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_guide02 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGUIDE03: {
          if ("layout/layout_guide03_0".equals(tag)) {
            return new LayoutGuide03BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_guide03 is invalid. Received: " + tag);
        }
        case  LAYOUT_POPWINDOWMULTIPLECOUNTRYLAYOUT: {
          if ("layout/popwindow_multiple_country_layout_0".equals(tag)) {
            return new PopwindowMultipleCountryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popwindow_multiple_country_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POPWINDOWMULTIPLETOPSTOREV3LAYOUT: {
          if ("layout/popwindow_multiple_top_store_v3_layout_0".equals(tag)) {
            return new PopwindowMultipleTopStoreV3LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popwindow_multiple_top_store_v3_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFLOWHISTORYLAYOUT: {
          if ("layout/search_flow_history_layout_0".equals(tag)) {
            return new SearchFlowHistoryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_flow_history_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHWORKBENCHLAYOUT: {
          if ("layout/search_workbench_layout_0".equals(tag)) {
            return new SearchWorkbenchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_workbench_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TABFBAITEMLAYOUT: {
          if ("layout/tab_fba_item_layout_0".equals(tag)) {
            return new TabFbaItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_fba_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TABFLOWITEMLAYOUT: {
          if ("layout/tab_flow_item_layout_0".equals(tag)) {
            return new TabFlowItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_flow_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TABORDERITEMLAYOUT: {
          if ("layout/tab_order_item_layout_0".equals(tag)) {
            return new TabOrderItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_order_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETCHAINRATIOLAYOUT: {
          if ("layout/widget_chain_ratio_layout_0".equals(tag)) {
            return new WidgetChainRatioLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_chain_ratio_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETCHAINRATIOUPDOWNLAYOUT: {
          if ("layout/widget_chain_ratio_up_down_layout_0".equals(tag)) {
            return new WidgetChainRatioUpDownLayoutBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for widget_chain_ratio_up_down_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETCOUNTALLDETAILLAYOUT: {
          if ("layout/widget_count_all_detail_layout_0".equals(tag)) {
            return new WidgetCountAllDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_count_all_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETSALESLEADERBOARDLAYOUT: {
          if ("layout/widget_sales_leaderboard_layout_0".equals(tag)) {
            return new WidgetSalesLeaderboardLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_sales_leaderboard_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_WIDGETCHAINRATIOUPDOWNLAYOUT: {
          if ("layout/widget_chain_ratio_up_down_layout_0".equals(tag)) {
            return new WidgetChainRatioUpDownLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for widget_chain_ratio_up_down_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galvevo.erp.common.DataBinderMapperImpl());
    result.add(new com.hi.dhl.binding.DataBinderMapperImpl());
    result.add(new com.jalsania.common.DataBinderMapperImpl());
    result.add(new com.lx.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "label");
      sKeys.put(3, "svm");
      sKeys.put(4, "vm");
      sKeys.put(5, "wh");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(148);

    static {
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_account_security_0", R.layout.activity_account_security);
      sKeys.put("layout/activity_by_share_to_count_0", R.layout.activity_by_share_to_count);
      sKeys.put("layout/activity_by_share_to_message_0", R.layout.activity_by_share_to_message);
      sKeys.put("layout/activity_compose_def_layout_0", R.layout.activity_compose_def_layout);
      sKeys.put("layout/activity_count_detail_0", R.layout.activity_count_detail);
      sKeys.put("layout/activity_count_detail_after_sales_layout_0", R.layout.activity_count_detail_after_sales_layout);
      sKeys.put("layout/activity_count_detail_order_layout_0", R.layout.activity_count_detail_order_layout);
      sKeys.put("layout/activity_find_pwd_one_0", R.layout.activity_find_pwd_one);
      sKeys.put("layout/activity_find_pwd_two_0", R.layout.activity_find_pwd_two);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_mail_detail_0", R.layout.activity_mail_detail);
      sKeys.put("layout/activity_mail_detail2_0", R.layout.activity_mail_detail2);
      sKeys.put("layout/activity_mail_order_detail_0", R.layout.activity_mail_order_detail);
      sKeys.put("layout/activity_modify_mail_0", R.layout.activity_modify_mail);
      sKeys.put("layout/activity_modify_phone_0", R.layout.activity_modify_phone);
      sKeys.put("layout/activity_modify_pwd_0", R.layout.activity_modify_pwd);
      sKeys.put("layout/activity_modify_real_name_0", R.layout.activity_modify_real_name);
      sKeys.put("layout/activity_news_detail_0", R.layout.activity_news_detail);
      sKeys.put("layout/activity_purchase_plan_batch_detail_0", R.layout.activity_purchase_plan_batch_detail);
      sKeys.put("layout/activity_search_asin_0", R.layout.activity_search_asin);
      sKeys.put("layout/activity_search_asin_v3_0", R.layout.activity_search_asin_v3);
      sKeys.put("layout/activity_send_mail_0", R.layout.activity_send_mail);
      sKeys.put("layout/activity_tabel_view_0", R.layout.activity_tabel_view);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/activity_v2_main_0", R.layout.activity_v2_main);
      sKeys.put("layout/activity_warning_detail_0", R.layout.activity_warning_detail);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/base_count_filter_dialog_0", R.layout.base_count_filter_dialog);
      sKeys.put("layout/base_mail_filter_dialog_0", R.layout.base_mail_filter_dialog);
      sKeys.put("layout/base_user_dialog_0", R.layout.base_user_dialog);
      sKeys.put("layout/card_analyze_view_layout_0", R.layout.card_analyze_view_layout);
      sKeys.put("layout/check_box_left_right_button_layout_0", R.layout.check_box_left_right_button_layout);
      sKeys.put("layout/component_fragment_layout_0", R.layout.component_fragment_layout);
      sKeys.put("layout/dialog_company_validity_0", R.layout.dialog_company_validity);
      sKeys.put("layout/dialog_notify_0", R.layout.dialog_notify);
      sKeys.put("layout/dialog_privacy_policy_0", R.layout.dialog_privacy_policy);
      sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
      sKeys.put("layout/fragment_adv_campaign_detail_0", R.layout.fragment_adv_campaign_detail);
      sKeys.put("layout/fragment_adv_panel_0", R.layout.fragment_adv_panel);
      sKeys.put("layout/fragment_adv_put_in_0", R.layout.fragment_adv_put_in);
      sKeys.put("layout/fragment_approval_workbench_0", R.layout.fragment_approval_workbench);
      sKeys.put("layout/fragment_approval_workbench_batch_0", R.layout.fragment_approval_workbench_batch);
      sKeys.put("layout/fragment_asin_detail_general_overview_0", R.layout.fragment_asin_detail_general_overview);
      sKeys.put("layout/fragment_component_layout_0", R.layout.fragment_component_layout);
      sKeys.put("layout/fragment_count_detail_after_sales_layout_0", R.layout.fragment_count_detail_after_sales_layout);
      sKeys.put("layout/fragment_count_detail_home_0", R.layout.fragment_count_detail_home);
      sKeys.put("layout/fragment_count_detail_home_stub_0", R.layout.fragment_count_detail_home_stub);
      sKeys.put("layout/fragment_count_detail_line_layout_0", R.layout.fragment_count_detail_line_layout);
      sKeys.put("layout/fragment_count_detail_order_layout_0", R.layout.fragment_count_detail_order_layout);
      sKeys.put("layout/fragment_count_detail_stock_layout_0", R.layout.fragment_count_detail_stock_layout);
      sKeys.put("layout/fragment_count_search_history_0", R.layout.fragment_count_search_history);
      sKeys.put("layout/fragment_count_search_list_0", R.layout.fragment_count_search_list);
      sKeys.put("layout/fragment_count_search_list_v3_0", R.layout.fragment_count_search_list_v3);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_temp_0", R.layout.fragment_home_temp);
      sKeys.put("layout/fragment_home_temp_mtp_0", R.layout.fragment_home_temp_mtp);
      sKeys.put("layout/fragment_horizontal_tabel_view_0", R.layout.fragment_horizontal_tabel_view);
      sKeys.put("layout/fragment_mail_0", R.layout.fragment_mail);
      sKeys.put("layout/fragment_mail_search_0", R.layout.fragment_mail_search);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_message_item_0", R.layout.fragment_message_item);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_tabel_view_0", R.layout.fragment_tabel_view);
      sKeys.put("layout/fragment_test_widget_0", R.layout.fragment_test_widget);
      sKeys.put("layout/fragment_timeline_dialog_0", R.layout.fragment_timeline_dialog);
      sKeys.put("layout/fragment_user_dialog_0", R.layout.fragment_user_dialog);
      sKeys.put("layout/fragment_user_keywords_0", R.layout.fragment_user_keywords);
      sKeys.put("layout/fragment_v2_count_0", R.layout.fragment_v2_count);
      sKeys.put("layout/fragment_v2_main_0", R.layout.fragment_v2_main);
      sKeys.put("layout/fragment_v2_temp_count_0", R.layout.fragment_v2_temp_count);
      sKeys.put("layout/fragment_v3_count_0", R.layout.fragment_v3_count);
      sKeys.put("layout/item_adv_fit_item_layout_0", R.layout.item_adv_fit_item_layout);
      sKeys.put("layout/item_adv_fit_layout_0", R.layout.item_adv_fit_layout);
      sKeys.put("layout/item_approval_menu_layout_0", R.layout.item_approval_menu_layout);
      sKeys.put("layout/item_approval_work_bench_batch_layout_0", R.layout.item_approval_work_bench_batch_layout);
      sKeys.put("layout/item_approval_work_bench_layout_0", R.layout.item_approval_work_bench_layout);
      sKeys.put("layout/item_count_detail_c1_layout_0", R.layout.item_count_detail_c1_layout);
      sKeys.put("layout/item_count_detail_c2_0_layout_0", R.layout.item_count_detail_c2_0_layout);
      sKeys.put("layout/item_count_detail_c2_1_layout_0", R.layout.item_count_detail_c2_1_layout);
      sKeys.put("layout/item_count_detail_c2_layout_0", R.layout.item_count_detail_c2_layout);
      sKeys.put("layout/item_count_detail_c3_layout_0", R.layout.item_count_detail_c3_layout);
      sKeys.put("layout/item_count_detail_c4_1_layout_0", R.layout.item_count_detail_c4_1_layout);
      sKeys.put("layout/item_count_detail_c4_layout_0", R.layout.item_count_detail_c4_layout);
      sKeys.put("layout/item_count_detail_flow_layout_0", R.layout.item_count_detail_flow_layout);
      sKeys.put("layout/item_count_detail_linechart_landscape_layout_0", R.layout.item_count_detail_linechart_landscape_layout);
      sKeys.put("layout/item_count_detail_linechart_layout_0", R.layout.item_count_detail_linechart_layout);
      sKeys.put("layout/item_count_detail_order_ad_layout_0", R.layout.item_count_detail_order_ad_layout);
      sKeys.put("layout/item_count_detail_order_layout_0", R.layout.item_count_detail_order_layout);
      sKeys.put("layout/item_count_detail_ranking_layout_0", R.layout.item_count_detail_ranking_layout);
      sKeys.put("layout/item_count_detail_sale_layout_0", R.layout.item_count_detail_sale_layout);
      sKeys.put("layout/item_count_detail_sale_return_reason_layout_0", R.layout.item_count_detail_sale_return_reason_layout);
      sKeys.put("layout/item_count_detail_stock1_layout_0", R.layout.item_count_detail_stock1_layout);
      sKeys.put("layout/item_count_detail_stock_child__fba_layout_0", R.layout.item_count_detail_stock_child__fba_layout);
      sKeys.put("layout/item_count_detail_stock_child_fba_item_layout_0", R.layout.item_count_detail_stock_child_fba_item_layout);
      sKeys.put("layout/item_count_detail_stock_child_layout_0", R.layout.item_count_detail_stock_child_layout);
      sKeys.put("layout/item_count_inventory_detail_child_layout_0", R.layout.item_count_inventory_detail_child_layout);
      sKeys.put("layout/item_count_inventory_detail_ct_layout_0", R.layout.item_count_inventory_detail_ct_layout);
      sKeys.put("layout/item_count_inventory_detail_layout_0", R.layout.item_count_inventory_detail_layout);
      sKeys.put("layout/item_count_order_behave_layout_0", R.layout.item_count_order_behave_layout);
      sKeys.put("layout/item_count_order_flow_layout_0", R.layout.item_count_order_flow_layout);
      sKeys.put("layout/item_count_order_order_flow_layout_0", R.layout.item_count_order_order_flow_layout);
      sKeys.put("layout/item_count_toolbar_layout_0", R.layout.item_count_toolbar_layout);
      sKeys.put("layout/item_count_top_shop_layout_0", R.layout.item_count_top_shop_layout);
      sKeys.put("layout/item_country_store_dialog_0", R.layout.item_country_store_dialog);
      sKeys.put("layout/item_country_store_view_0", R.layout.item_country_store_view);
      sKeys.put("layout/item_flow_layout_0", R.layout.item_flow_layout);
      sKeys.put("layout/item_home_country_store_dialog_0", R.layout.item_home_country_store_dialog);
      sKeys.put("layout/item_home_inventory_detail_child_layout_0", R.layout.item_home_inventory_detail_child_layout);
      sKeys.put("layout/item_home_inventory_detail_layout_0", R.layout.item_home_inventory_detail_layout);
      sKeys.put("layout/item_home_linechart_landscape_layout_0", R.layout.item_home_linechart_landscape_layout);
      sKeys.put("layout/item_home_linechart_layout_0", R.layout.item_home_linechart_layout);
      sKeys.put("layout/item_home_msg_layout_0", R.layout.item_home_msg_layout);
      sKeys.put("layout/item_home_profit_seles_layout_0", R.layout.item_home_profit_seles_layout);
      sKeys.put("layout/item_home_sales_leaderboard_layout_0", R.layout.item_home_sales_leaderboard_layout);
      sKeys.put("layout/item_home_toolbar_layout_0", R.layout.item_home_toolbar_layout);
      sKeys.put("layout/item_home_top1_layout_0", R.layout.item_home_top1_layout);
      sKeys.put("layout/item_sale_rank_layout_0", R.layout.item_sale_rank_layout);
      sKeys.put("layout/item_search_head_layout_0", R.layout.item_search_head_layout);
      sKeys.put("layout/item_search_skeleton_approval_layout_0", R.layout.item_search_skeleton_approval_layout);
      sKeys.put("layout/item_skeleton_approval_item_layout_0", R.layout.item_skeleton_approval_item_layout);
      sKeys.put("layout/item_skeleton_approval_layout_0", R.layout.item_skeleton_approval_layout);
      sKeys.put("layout/item_skeleton_count_detail_no_head_layout_0", R.layout.item_skeleton_count_detail_no_head_layout);
      sKeys.put("layout/item_skeleton_count_detail_no_title_layout_0", R.layout.item_skeleton_count_detail_no_title_layout);
      sKeys.put("layout/item_skeleton_count_item_layout_0", R.layout.item_skeleton_count_item_layout);
      sKeys.put("layout/item_skeleton_count_layout_0", R.layout.item_skeleton_count_layout);
      sKeys.put("layout/item_skeleton_home_layout_0", R.layout.item_skeleton_home_layout);
      sKeys.put("layout/item_skeleton_msg_layout_0", R.layout.item_skeleton_msg_layout);
      sKeys.put("layout/item_skeleton_msg_parent_layout_0", R.layout.item_skeleton_msg_parent_layout);
      sKeys.put("layout/item_state_layout_0", R.layout.item_state_layout);
      sKeys.put("layout/item_stock_common_layout_0", R.layout.item_stock_common_layout);
      sKeys.put("layout/item_today_top_sales_layout_0", R.layout.item_today_top_sales_layout);
      sKeys.put("layout/item_top_spanner_down_up_layout_0", R.layout.item_top_spanner_down_up_layout);
      sKeys.put("layout/layout_guide01_0", R.layout.layout_guide01);
      sKeys.put("layout/layout_guide02_0", R.layout.layout_guide02);
      sKeys.put("layout/layout_guide03_0", R.layout.layout_guide03);
      sKeys.put("layout/popwindow_multiple_country_layout_0", R.layout.popwindow_multiple_country_layout);
      sKeys.put("layout/popwindow_multiple_top_store_v3_layout_0", R.layout.popwindow_multiple_top_store_v3_layout);
      sKeys.put("layout/search_flow_history_layout_0", R.layout.search_flow_history_layout);
      sKeys.put("layout/search_workbench_layout_0", R.layout.search_workbench_layout);
      sKeys.put("layout/tab_fba_item_layout_0", R.layout.tab_fba_item_layout);
      sKeys.put("layout/tab_flow_item_layout_0", R.layout.tab_flow_item_layout);
      sKeys.put("layout/tab_order_item_layout_0", R.layout.tab_order_item_layout);
      sKeys.put("layout/widget_chain_ratio_layout_0", R.layout.widget_chain_ratio_layout);
      sKeys.put("layout/widget_chain_ratio_up_down_layout_0", R.layout.widget_chain_ratio_up_down_layout);
      sKeys.put("layout/widget_count_all_detail_layout_0", R.layout.widget_count_all_detail_layout);
      sKeys.put("layout/widget_sales_leaderboard_layout_0", R.layout.widget_sales_leaderboard_layout);
    }
  }
}
