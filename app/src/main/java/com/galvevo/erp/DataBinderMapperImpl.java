package com.galvevo.erp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvevo.erp.databinding.ActivityMailDetail2BindingImpl;
import com.galvevo.erp.databinding.ActivityPurchasePlanBatchDetailBindingImpl;
import com.galvevo.erp.databinding.ActivitySearchAsinBindingImpl;
import com.galvevo.erp.databinding.ActivityWarningDetailBindingImpl;
import com.galvevo.erp.databinding.ComponentFragmentLayoutBindingImpl;
import com.galvevo.erp.databinding.DialogCompanyValidityBindingImpl;
import com.galvevo.erp.databinding.DialogNotifyBindingImpl;
import com.galvevo.erp.databinding.DialogPrivacyPolicyBindingImpl;
import com.galvevo.erp.databinding.DialogUpdateBindingImpl;
import com.galvevo.erp.databinding.FragmentApprovalWorkbenchBindingImpl;
import com.galvevo.erp.databinding.FragmentCountDetailAfterSalesLayoutBindingImpl;
import com.galvevo.erp.databinding.FragmentCountDetailLineLayoutBindingImpl;
import com.galvevo.erp.databinding.FragmentCountDetailOrderLayoutBindingImpl;
import com.galvevo.erp.databinding.FragmentCountSearchHistoryBindingImpl;
import com.galvevo.erp.databinding.FragmentCountSearchListV3BindingImpl;
import com.galvevo.erp.databinding.FragmentV2MainBindingImpl;
import com.galvevo.erp.databinding.FragmentV3CountBindingImpl;
import com.galvevo.erp.databinding.ItemCountDetailSaleLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemCountDetailSaleReturnReasonLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemCountOrderOrderFlowLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemCountryStoreViewBindingImpl;
import com.galvevo.erp.databinding.ItemHomeCountryStoreDialogBindingImpl;
import com.galvevo.erp.databinding.ItemHomeProfitSelesLayoutBindingImpl;
import com.galvevo.erp.databinding.ItemTopSpannerDownUpLayoutBindingImpl;
import com.galvevo.erp.databinding.LayoutGuide01BindingImpl;
import com.galvevo.erp.databinding.LayoutGuide02BindingImpl;
import com.galvevo.erp.databinding.LayoutGuide03BindingImpl;
import com.galvevo.erp.databinding.SearchFlowHistoryLayoutBindingImpl;
import com.galvevo.erp.databinding.SearchWorkbenchLayoutBindingImpl;
import com.galvevo.erp.databinding.TabOrderItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYMAILDETAIL2 = 13;

  private static final int LAYOUT_ACTIVITYPURCHASEPLANBATCHDETAIL = 20;

  private static final int LAYOUT_ACTIVITYSEARCHASIN = 21;

  private static final int LAYOUT_ACTIVITYWARNINGDETAIL = 27;

  private static final int LAYOUT_COMPONENTFRAGMENTLAYOUT = 35;

  private static final int LAYOUT_DIALOGCOMPANYVALIDITY = 36;

  private static final int LAYOUT_DIALOGNOTIFY = 37;

  private static final int LAYOUT_DIALOGPRIVACYPOLICY = 38;

  private static final int LAYOUT_DIALOGUPDATE = 39;

  private static final int LAYOUT_FRAGMENTAPPROVALWORKBENCH = 43;

  private static final int LAYOUT_FRAGMENTCOUNTDETAILAFTERSALESLAYOUT = 47;

  private static final int LAYOUT_FRAGMENTCOUNTDETAILLINELAYOUT = 50;

  private static final int LAYOUT_FRAGMENTCOUNTDETAILORDERLAYOUT = 51;

  private static final int LAYOUT_FRAGMENTCOUNTSEARCHHISTORY = 53;

  private static final int LAYOUT_FRAGMENTCOUNTSEARCHLISTV3 = 55;

  private static final int LAYOUT_FRAGMENTV2MAIN = 71;

  private static final int LAYOUT_FRAGMENTV3COUNT = 73;

  private static final int LAYOUT_ITEMCOUNTDETAILSALELAYOUT = 92;

  private static final int LAYOUT_ITEMCOUNTDETAILSALERETURNREASONLAYOUT = 93;

  private static final int LAYOUT_ITEMCOUNTORDERORDERFLOWLAYOUT = 103;

  private static final int LAYOUT_ITEMCOUNTRYSTOREVIEW = 107;

  private static final int LAYOUT_ITEMHOMECOUNTRYSTOREDIALOG = 109;

  private static final int LAYOUT_ITEMHOMEPROFITSELESLAYOUT = 115;

  private static final int LAYOUT_ITEMTOPSPANNERDOWNUPLAYOUT = 134;

  private static final int LAYOUT_LAYOUTGUIDE01 = 135;

  private static final int LAYOUT_LAYOUTGUIDE02 = 136;

  private static final int LAYOUT_LAYOUTGUIDE03 = 137;

  private static final int LAYOUT_SEARCHFLOWHISTORYLAYOUT = 140;

  private static final int LAYOUT_SEARCHWORKBENCHLAYOUT = 141;

  private static final int LAYOUT_TABORDERITEMLAYOUT = 144;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(148);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mail_detail2, LAYOUT_ACTIVITYMAILDETAIL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_plan_batch_detail, LAYOUT_ACTIVITYPURCHASEPLANBATCHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_asin, LAYOUT_ACTIVITYSEARCHASIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_warning_detail, LAYOUT_ACTIVITYWARNINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_fragment_layout, LAYOUT_COMPONENTFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_company_validity, LAYOUT_DIALOGCOMPANYVALIDITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notify, LAYOUT_DIALOGNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_policy, LAYOUT_DIALOGPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_approval_workbench, LAYOUT_FRAGMENTAPPROVALWORKBENCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_count_detail_after_sales_layout, LAYOUT_FRAGMENTCOUNTDETAILAFTERSALESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_count_detail_line_layout, LAYOUT_FRAGMENTCOUNTDETAILLINELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_count_detail_order_layout, LAYOUT_FRAGMENTCOUNTDETAILORDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_count_search_history, LAYOUT_FRAGMENTCOUNTSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_count_search_list_v3, LAYOUT_FRAGMENTCOUNTSEARCHLISTV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_v2_main, LAYOUT_FRAGMENTV2MAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_v3_count, LAYOUT_FRAGMENTV3COUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_count_detail_sale_layout, LAYOUT_ITEMCOUNTDETAILSALELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_count_detail_sale_return_reason_layout, LAYOUT_ITEMCOUNTDETAILSALERETURNREASONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_count_order_order_flow_layout, LAYOUT_ITEMCOUNTORDERORDERFLOWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_country_store_view, LAYOUT_ITEMCOUNTRYSTOREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_country_store_dialog, LAYOUT_ITEMHOMECOUNTRYSTOREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_profit_seles_layout, LAYOUT_ITEMHOMEPROFITSELESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_spanner_down_up_layout, LAYOUT_ITEMTOPSPANNERDOWNUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_guide01, LAYOUT_LAYOUTGUIDE01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_guide02, LAYOUT_LAYOUTGUIDE02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_guide03, LAYOUT_LAYOUTGUIDE03);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_flow_history_layout, LAYOUT_SEARCHFLOWHISTORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_workbench_layout, LAYOUT_SEARCHWORKBENCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_order_item_layout, LAYOUT_TABORDERITEMLAYOUT);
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
        case  LAYOUT_ACTIVITYMAILDETAIL2: {
          if ("layout/activity_mail_detail2_0".equals(tag)) {
            return new ActivityMailDetail2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mail_detail2 is invalid. Received: " + tag);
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
        case  LAYOUT_ACTIVITYWARNINGDETAIL: {
          if ("layout/activity_warning_detail_0".equals(tag)) {
            return new ActivityWarningDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_warning_detail is invalid. Received: " + tag);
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
        case  LAYOUT_FRAGMENTAPPROVALWORKBENCH: {
          if ("layout/fragment_approval_workbench_0".equals(tag)) {
            return new FragmentApprovalWorkbenchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_approval_workbench is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNTDETAILAFTERSALESLAYOUT: {
          if ("layout/fragment_count_detail_after_sales_layout_0".equals(tag)) {
            return new FragmentCountDetailAfterSalesLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_count_detail_after_sales_layout is invalid. Received: " + tag);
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
        case  LAYOUT_FRAGMENTCOUNTSEARCHHISTORY: {
          if ("layout/fragment_count_search_history_0".equals(tag)) {
            return new FragmentCountSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_count_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNTSEARCHLISTV3: {
          if ("layout/fragment_count_search_list_v3_0".equals(tag)) {
            return new FragmentCountSearchListV3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_count_search_list_v3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTV2MAIN: {
          if ("layout/fragment_v2_main_0".equals(tag)) {
            return new FragmentV2MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_v2_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTV3COUNT: {
          if ("layout/fragment_v3_count_0".equals(tag)) {
            return new FragmentV3CountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_v3_count is invalid. Received: " + tag);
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
        case  LAYOUT_ITEMCOUNTORDERORDERFLOWLAYOUT: {
          if ("layout/item_count_order_order_flow_layout_0".equals(tag)) {
            return new ItemCountOrderOrderFlowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_count_order_order_flow_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTRYSTOREVIEW: {
          if ("layout/item_country_store_view_0".equals(tag)) {
            return new ItemCountryStoreViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_country_store_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECOUNTRYSTOREDIALOG: {
          if ("layout/item_home_country_store_dialog_0".equals(tag)) {
            return new ItemHomeCountryStoreDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_country_store_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPROFITSELESLAYOUT: {
          if ("layout/item_home_profit_seles_layout_0".equals(tag)) {
            return new ItemHomeProfitSelesLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_profit_seles_layout is invalid. Received: " + tag);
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
        case  LAYOUT_TABORDERITEMLAYOUT: {
          if ("layout/tab_order_item_layout_0".equals(tag)) {
            return new TabOrderItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_order_item_layout is invalid. Received: " + tag);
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
      sKeys.put("layout/activity_mail_detail2_0", R.layout.activity_mail_detail2);
      sKeys.put("layout/activity_purchase_plan_batch_detail_0", R.layout.activity_purchase_plan_batch_detail);
      sKeys.put("layout/activity_search_asin_0", R.layout.activity_search_asin);
      sKeys.put("layout/activity_warning_detail_0", R.layout.activity_warning_detail);
      sKeys.put("layout/component_fragment_layout_0", R.layout.component_fragment_layout);
      sKeys.put("layout/dialog_company_validity_0", R.layout.dialog_company_validity);
      sKeys.put("layout/dialog_notify_0", R.layout.dialog_notify);
      sKeys.put("layout/dialog_privacy_policy_0", R.layout.dialog_privacy_policy);
      sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
      sKeys.put("layout/fragment_approval_workbench_0", R.layout.fragment_approval_workbench);
      sKeys.put("layout/fragment_count_detail_after_sales_layout_0", R.layout.fragment_count_detail_after_sales_layout);
      sKeys.put("layout/fragment_count_detail_line_layout_0", R.layout.fragment_count_detail_line_layout);
      sKeys.put("layout/fragment_count_detail_order_layout_0", R.layout.fragment_count_detail_order_layout);
      sKeys.put("layout/fragment_count_search_history_0", R.layout.fragment_count_search_history);
      sKeys.put("layout/fragment_count_search_list_v3_0", R.layout.fragment_count_search_list_v3);
      sKeys.put("layout/fragment_v2_main_0", R.layout.fragment_v2_main);
      sKeys.put("layout/fragment_v3_count_0", R.layout.fragment_v3_count);
      sKeys.put("layout/item_count_detail_sale_layout_0", R.layout.item_count_detail_sale_layout);
      sKeys.put("layout/item_count_detail_sale_return_reason_layout_0", R.layout.item_count_detail_sale_return_reason_layout);
      sKeys.put("layout/item_count_order_order_flow_layout_0", R.layout.item_count_order_order_flow_layout);
      sKeys.put("layout/item_country_store_view_0", R.layout.item_country_store_view);
      sKeys.put("layout/item_home_country_store_dialog_0", R.layout.item_home_country_store_dialog);
      sKeys.put("layout/item_home_profit_seles_layout_0", R.layout.item_home_profit_seles_layout);
      sKeys.put("layout/item_top_spanner_down_up_layout_0", R.layout.item_top_spanner_down_up_layout);
      sKeys.put("layout/layout_guide01_0", R.layout.layout_guide01);
      sKeys.put("layout/layout_guide02_0", R.layout.layout_guide02);
      sKeys.put("layout/layout_guide03_0", R.layout.layout_guide03);
      sKeys.put("layout/search_flow_history_layout_0", R.layout.search_flow_history_layout);
      sKeys.put("layout/search_workbench_layout_0", R.layout.search_workbench_layout);
      sKeys.put("layout/tab_order_item_layout_0", R.layout.tab_order_item_layout);
    }
  }
}
