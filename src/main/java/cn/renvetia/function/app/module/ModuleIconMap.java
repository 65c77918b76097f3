/*
 * Maps module codes of the form "group_item", such as "004_003", to drawable resource IDs for
 * module icons. The table is filled once in a static block when the class is first used. Callers
 * look codes up through getIconResId, which turns an unknown code into 0 rather than null.
 */
package cn.renvetia.function.app.module;

import com.renvetia.parksonline.R;

import java.util.HashMap;
import java.util.Map;

public class ModuleIconMap {

    /**
     * Package-private and mutable, so any later put changes the icon that every caller sees for
     * that code.
     */
    static Map<String, Integer> iconResIds = new HashMap<>();

    static {
        // Each key is a three-digit group prefix and a three-digit item suffix, and one drawable
        // may serve several keys.
        iconResIds.put("002_001", R.drawable.yq_bus_main_center);
        iconResIds.put("002_002", R.drawable.yq_bus_main_gzqj);
        iconResIds.put("002_003", R.drawable.yq_bus_main_xmqs);
        iconResIds.put("002_004", R.drawable.yq_bus_main_memo);
        iconResIds.put("002_005", R.drawable.yq_bus_main_xmld);
        iconResIds.put("002_006", R.drawable.yq_bus_main_qmdfx);
        iconResIds.put("002_007", R.drawable.yq_bus_main_xmfx);
        iconResIds.put("002_008", R.drawable.yq_bus_main_ydzs);
        iconResIds.put("003_001", R.drawable.yq_indu_main_record);
        iconResIds.put("003_002", R.drawable.yq_indu_main_industry);
        iconResIds.put("003_003", R.drawable.yq_indu_main_output);
        iconResIds.put("003_004", R.drawable.yq_indu_main_tax);
        iconResIds.put("003_005", R.drawable.yq_indu_main_output_raning);
        iconResIds.put("003_006", R.drawable.yq_indu_main_rule);
        iconResIds.put("003_007", R.drawable.yq_indu_main_age);
        iconResIds.put("003_008", R.drawable.yq_indu_main_tax_raning);
        iconResIds.put("004_001", R.drawable.yq_pro_main_repair);
        iconResIds.put("004_002", R.drawable.yq_pro_main_rent);
        iconResIds.put("004_003", R.drawable.yq_pro_main_receiver);
        iconResIds.put("004_004", R.drawable.yq_pro_main_source);
        iconResIds.put("004_005", R.drawable.yq_pro_main_kanban);
        iconResIds.put("004_006", R.drawable.yq_pro_main_contact);
        iconResIds.put("004_007", R.drawable.yq_pro_main_tuizu);
        iconResIds.put("004_008", R.drawable.yq_pro_main_chaobiao);
        iconResIds.put("007_001", R.drawable.yq_service_main_center);
        iconResIds.put("007_002", R.drawable.yq_service_main_news);
        iconResIds.put("007_003", R.drawable.yq_service_main_ask);
        iconResIds.put("007_004", R.drawable.yq_service_main_activity);
        iconResIds.put("007_005", R.drawable.yq_service_main_teacher);
        iconResIds.put("007_006", R.drawable.yq_service_main_analyse);
        iconResIds.put("007_007", R.drawable.yq_service_main_quality);
        iconResIds.put("007_008", R.drawable.yq_service_main_range);
        iconResIds.put("008_001", R.drawable.yq_hatch_main_project_center);
        iconResIds.put("008_002", R.drawable.yq_hatch_main_entering);
        iconResIds.put("008_003", R.drawable.yq_hatch_main_project_distribute);
        iconResIds.put("008_004", R.drawable.yq_hatch_main_hatch);
        iconResIds.put("008_005", R.drawable.yq_hatch_main_growth);
        iconResIds.put("008_006", R.drawable.yq_hatch_main_stage);
        iconResIds.put("009_001", R.drawable.yq_asset_main_info);
        iconResIds.put("009_002", R.drawable.yq_asset_main_warning);
        iconResIds.put("009_003", R.drawable.yq_asset_main_scan);
        iconResIds.put("009_004", R.drawable.yq_asset_main_repair);
        iconResIds.put("009_005", R.drawable.yq_asset_main_check);
        iconResIds.put("009_006", R.drawable.yq_asset_main_type);
        iconResIds.put("009_007", R.drawable.yq_asset_main_buy);
        iconResIds.put("009_008", R.drawable.yq_asset_main_distribute);
        // The 011 group has no drawables of its own. Each of its five keys reuses one already
        // mapped in group 004 or 009; for example "011_005" shows the same icon as "009_002".
        // Codes 011_001, 011_002 and 011_007 are absent, so they resolve to 0.
        iconResIds.put("011_003", R.drawable.yq_pro_main_receiver);
        iconResIds.put("011_004", R.drawable.yq_pro_main_source);
        iconResIds.put("011_005", R.drawable.yq_asset_main_warning);
        iconResIds.put("011_006", R.drawable.yq_pro_main_contact);
        iconResIds.put("011_008", R.drawable.yq_pro_main_chaobiao);
    }

    /**
     * Returns 0 when the key is absent, or when it is null, since HashMap accepts a null key.
     * Callers can therefore test for 0, which Android never assigns as a resource ID, instead of
     * hitting an unboxing NullPointerException. For example, "002_004" yields its drawable ID and
     * "999_999" yields 0.
     */
    public static int getIconResId(String key) {
        // The map is read twice, once to test for null and once to unbox the Integer.
        return iconResIds.get(key) == null ? 0 : iconResIds.get(key);
    }
}
