/*
 * Stores the user's arrangement of extension module menus and reconciles it with the menus
 * ModuleRegister currently provides. Saved menus are a JSON list kept in a file under the
 * session's module path, and a value still held in preferences is first moved into that file.
 * getValidMenus keeps the saved entries that still appear among the registered menus, and falls
 * back to the full registered list when nothing saved is returned. getMenuIds reduces that result
 * to ids, and saveMenus writes a non-empty list back to the file.
 */
package cn.telvobex.feep.main;

import android.text.TextUtils;

import cn.telvobex.feep.commonality.bean.CacheModule;
import cn.telvobex.feep.commonality.bean.MenuInfo;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.util.JsonHelper;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.common.util.PreferenceHelper;
import cn.telvobex.feep.main.adapter.ExtendModuleMenuInfo;
import cn.telvobex.feep.utils.ModuleRegister;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

public class ExtendModuleMenuManager {

    private static final String MODULE_DATA_FILE = "module_setting";
    private static final String EXTEND_ALL_MODULE = "extend_all_module";
    private static ExtendModuleMenuManager instance;

    private ExtendModuleMenuManager() {
    }

    /**
     * Creates the single instance on first call; the second null check inside the lock stops two
     * threads that both saw null from each creating one.
     */
    public static ExtendModuleMenuManager getInstance() {
        if (instance == null) {
            synchronized (Object.class) {
                if (instance == null) {
                    instance = new ExtendModuleMenuManager();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the saved order and drops saved entries not contained in the registered list.
     * Registered menus missing from the saved list are not added. For example, saved [A, C] with
     * registered [A, B] gives [A]. When no saved menus are returned, the registered list is used
     * as is.
     */
    public List<ExtendModuleMenuInfo> getValidMenus(){
        List<ExtendModuleMenuInfo> savedMenus = getSavedMenus();
        List<ExtendModuleMenuInfo> defaultMenus = getDefaultMenus();
        if(!MiscUtils.isCollectionEmpty(savedMenus)){
            List<ExtendModuleMenuInfo> validMenus = new ArrayList<>();
            validMenus.addAll(savedMenus);
            // Removals are collected first and applied after the loop, because removing while
            // iterating with for-each would throw ConcurrentModificationException.
            List<ExtendModuleMenuInfo> deleteDatas = new ArrayList<>();
            for(ExtendModuleMenuInfo menuInfo : validMenus){
                if(!defaultMenus.contains(menuInfo)){
                    deleteDatas.add(menuInfo);
                }
            }

            for(ExtendModuleMenuInfo deleteData : deleteDatas){
                validMenus.remove(deleteData);
            }

            return validMenus;
        }else {
            return defaultMenus;
        }
    }

    public List<Integer> getMenuIds(){
        List<ExtendModuleMenuInfo> menuInfos = getValidMenus();
        List<Integer> moduleIds = new ArrayList<>(menuInfos.size());
        for (ExtendModuleMenuInfo menuInfo : menuInfos) {
            moduleIds.add(menuInfo.getId());
        }
        return moduleIds;
    }

    /**
     * Copies id, image resource, name, icon and url from each registered MenuInfo into a new
     * ExtendModuleMenuInfo, keeping the registry's order.
     */
    public List<ExtendModuleMenuInfo> getDefaultMenus() {
        List<MenuInfo> defaultMenus = ModuleRegister.getInstance().getModuleMenus();

        List<ExtendModuleMenuInfo> finallyMenus = new ArrayList<>();
        ExtendModuleMenuInfo menuInfo;
        for (MenuInfo menu : defaultMenus) {
            menuInfo = new ExtendModuleMenuInfo();
            menuInfo.setId(menu.getId());
            menuInfo.setImageRes(menu.getImageRes());
            menuInfo.setName(menu.getName());
            menuInfo.setIcon(menu.getIcon());
            menuInfo.setUrl(menu.getUrl());
            finallyMenus.add(menuInfo);
        }
        return finallyMenus;
    }

    /**
     * Returns null when nothing is stored or parsing fails. Otherwise it returns the entries with
     * id above 0, each taking its image resource from the cached module when one exists. Entries
     * with id 0 or below are dropped.
     */
    public List<ExtendModuleMenuInfo> getSavedMenus(){
        String settingString = PreferenceHelper.get(EXTEND_ALL_MODULE, "");
        // A value still held in preferences is moved into the file once. The preference is
        // cleared once the file holds that value, and this call uses that value directly.
        if(!TextUtils.isEmpty(settingString)){
            writeSettingFile(settingString);
            if(settingString.equals(readSettingFile())){
                PreferenceHelper.put(EXTEND_ALL_MODULE,"");
            }
        }
        // Reached with an empty value only when preferences held nothing, so the file is read;
        // that read gives null when the file does not exist.
        if(TextUtils.isEmpty(settingString)) {
            settingString = readSettingFile();
        }
        if(!TextUtils.isEmpty(settingString)){
            try {
                List<ExtendModuleMenuInfo> savedMenus = JsonHelper.getInstance().fromJson(settingString, new TypeToken<List<ExtendModuleMenuInfo>>() {}.getType());
                List<ExtendModuleMenuInfo> validMenus = new ArrayList<>();
                for(ExtendModuleMenuInfo extendModuleMenuInfo : savedMenus){
                    if(extendModuleMenuInfo.getId() > 0){
                        CacheModule cacheModule = ModuleRegister.getInstance().getCacheModule(extendModuleMenuInfo.getId());
                        if(cacheModule != null){
                            extendModuleMenuInfo.setImageRes(cacheModule.moduleIcon);
                        }
                        validMenus.add(extendModuleMenuInfo);
                    }
                }
                return validMenus;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }else {
            return null;
        }
    }

    /**
     * An empty list is not written, so the previous file content stays in place.
     */
    public void saveMenus(List<ExtendModuleMenuInfo> extendModuleMenuInfos) {
        if(!MiscUtils.isCollectionEmpty(extendModuleMenuInfos)){
            writeSettingFile(JsonHelper.getInstance().toJson(extendModuleMenuInfos));
        }
    }

    /**
     * Deletes any existing file and writes the whole string. Failures are only printed, which is
     * why getSavedMenus reads the file back before clearing the preference.
     */
    private void writeSettingFile(String setting){
        // The file name is the MD5 hex of a constant, and readSettingFile derives the same path in
        // the same way.
        String fileName = MiscUtils.md5Hex(MODULE_DATA_FILE);

        String filePath = CoreConfig.getSessionProvider().getModulePath() + File.separator + fileName;
        File moduleDataFile = new File(filePath);
        if (moduleDataFile.exists()) {
            moduleDataFile.delete();
        }
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(moduleDataFile);
            fileWriter.write(setting);
            fileWriter.flush();
            fileWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads the file into a buffer sized to its length and decodes it with the platform default
     * charset. Returns null when the file is absent or the read throws.
     */
    private String readSettingFile(){
        String fileName = MiscUtils.md5Hex(MODULE_DATA_FILE);
        String filePath = CoreConfig.getSessionProvider().getModulePath() + File.separator + fileName;
        File moduleDataFile = new File(filePath);
        String data = null;
        if (moduleDataFile.exists()) {

            FileInputStream fin = null;
            try {
                fin = new FileInputStream(moduleDataFile);
                byte[] byt = new byte[Long.valueOf(moduleDataFile.length()).intValue()];
                fin.read(byt);
                data = new String(byt);
            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                if(fin != null) {
                    try {
                        fin.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return data;
    }
}
