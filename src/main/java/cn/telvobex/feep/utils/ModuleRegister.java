/*
 * Keeps one shared registry of app modules and the three menu lists built from them: bottom
 * navigation entries, the module grid and the collaboration sub-menus. init must run first. It
 * fills a SparseArray that maps each module type id to a display name, icon and activity class,
 * and builds a fallback entry for ids that have no registration. updateModules then takes the
 * server's module list and its sub-module map, rebuilds the grid and collaboration lists, and
 * keeps the list for the hasModule, isNativeModule and getModule lookups. Bottom menus are loaded
 * lazily from the current user's settings. Callers get the live lists, which each rebuild clears
 * and refills in place.
 */
package cn.telvobex.feep.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import cn.telvobex.android.protocol.model.MainMenu;
import cn.telvobex.android.protocol.model.Module;
import cn.telvobex.android.protocol.model.SubModule;
import cn.telvobex.feep.FEApplication;
import cn.telvobex.feep.collaboration.activity.NewCollaborationActivity;
import cn.telvobex.feep.commonality.ApprovalCollaborationListActivity;
import cn.telvobex.feep.commonality.bean.CacheModule;
import cn.telvobex.feep.commonality.bean.MenuInfo;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.FEEnum.ModuleItemType;
import cn.telvobex.feep.core.common.FileEncryptor;
import cn.telvobex.feep.core.common.Logger;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.cordova.plugin.DefaultWebViewActivity;
import cn.telvobex.feep.cordova.view.ActivityListActivity;
import cn.telvobex.feep.cordova.view.CRMActivity;
import cn.telvobex.feep.cordova.view.DuduActivity;
import cn.telvobex.feep.cordova.view.KnowledgeActivity;
import cn.telvobex.feep.cordova.view.ScheduleActivity;
import cn.telvobex.feep.cordova.view.TouTiaoActivity;
import cn.telvobex.feep.cordova.view.VoteActivity;
import cn.telvobex.feep.email.MailBoxHomeActivity;
import cn.telvobex.feep.form.FormListActivity;
import cn.telvobex.feep.location.views.LocationSignActivity;
import cn.telvobex.feep.meeting.MeetingList;
import cn.telvobex.feep.news.AnnouncementListActivity;
import cn.telvobex.feep.news.NewsListActivity;
import cn.telvobex.feep.report.ReportListActivity;
import cn.telvobex.feep.salary.SalaryListActivity;
import cn.telvobex.feep.workplan.WorkPlanListActivity;

import com.renvetia.parksonline.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 模块注册多线程是否有同步问题待以后考虑
 */

public class ModuleRegister {
    /**
     * Bottom navigation entries in the order the user's settings list them. The list is filled by
     * loadBottomMenus, either lazily on first read or when called directly.
     */
    private final List<MenuInfo> bottomMenus = new ArrayList<>();
    /**
     * Module grid entries, rebuilt by buildModuleMenus on each updateModules call.
     */
    private final List<MenuInfo> moduleMenus = new ArrayList<>();
    /**
     * Collaboration sub-menu entries, rebuilt by loadCollaborationMenus on each updateModules
     * call.
     */
    private final List<MenuInfo> collaborationMenus = new ArrayList<>();
    /**
     * Module ids that get no grid entry in buildModuleMenus. The id checks for application flags
     * run before this filter, so an id in this list can still set a flag.
     */
    private final List<Integer> hiddenModuleIds = Arrays.asList(0, 1, 2, 3, 4, 7, 8, 10, 11, 16, 17, 18, 19, 20, 22, 26,
            30, 31, 33, 34, 42);
    /**
     * Maps module type id to its registered name, icon and activity class. It is created and
     * filled only in init, so lookups made before init find a null field.
     */
    private SparseArray<CacheModule> moduleCache;

    /**
     * Fallback registration used when an id has no cache entry. It is not stored in moduleCache
     * itself.
     */
    private CacheModule defaultModule;

    /**
     * Held weakly so the registry does not keep the context alive. Code that uses it must handle a
     * cleared reference.
     */
    private WeakReference<Context> contextRef;
    /**
     * Last module list passed to updateModules. It is the only source for hasModule,
     * isNativeModule and getModule.
     */
    private List<Module> installedModules;
    /**
     * Ids set from outside and checked only by containsFilterId. A null or empty list matches
     * nothing.
     */
    private List<Integer> filterIds;

    /**
     * Returns the single instance held by SingletonHolder. Calling it does not run init.
     */
    public static ModuleRegister getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Stores the list first, then rebuilds the grid, then the collaboration sub-menus.
     * buildModuleMenus needs init to have set contextRef and moduleCache.
     */
    public void updateModules(List<Module> modules, Map<String, List<SubModule>> subModules) {
        this.installedModules = modules;
        this.buildModuleMenus(modules);
        this.loadCollaborationMenus(subModules);
    }

    public void setFilterIds(List<Integer> filterIds) {
        this.filterIds = filterIds;
    }

    /**
     * Loads the menus lazily on the first call, or whenever the list is found empty. An exception
     * during loading is printed and the list is returned as far as it was filled. If the user's
     * settings hold only unknown ids, the list stays empty and the next call tries again.
     */
    public List<MenuInfo> getBottomMenus() {
        if (MiscUtils.isCollectionEmpty(bottomMenus)) {
            try {
                loadBottomMenus();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bottomMenus;
    }

    /**
     * Returns the live list, so a later updateModules call changes what the caller holds.
     */
    public List<MenuInfo> getModuleMenus() {
        return moduleMenus;
    }

    public List<MenuInfo> getCollaborationMenus() {
        return collaborationMenus;
    }

    /**
     * Rebuilds the module grid and resets the four option flags on the application object. Each
     * flag tracks whether a specific module id appears in the list.
     */
    private void buildModuleMenus(List<Module> modules) {

        boolean isAddApproval = false;

        // The list is cleared in place rather than replaced, because callers may already hold a
        // reference to it.
        if (!moduleMenus.isEmpty())
            moduleMenus.clear();
        // The cast requires that init was given the FEApplication instance.
        FEApplication application = (FEApplication) contextRef.get();
        // All flags are reset before the loop, so a module that has disappeared since the last
        // update turns its flag off.
        application.isOptionOne = false;
        application.isOptionTwo = false;
        application.isOptionThree = false;
        application.isOptionFour = false;
        for (Module module : modules) {
            // A non-numeric id becomes -1 through parseId. It then matches none of the checks
            // below and, since -1 is not hidden, still gets a grid entry backed by the default
            // module.
            int id = parseId(module.id);

            if (id == 11) {
                application.isOptionOne = true;
            }
            if (id == 33) {
                application.isOptionThree = true;
            }
            if (id == 34) {

                application.isOptionFour = true;
            }

            // Each update that includes this id walks the directory at the session's address book
            // path.
            if (id == 31) {
                application.isOptionTwo = true;
                File dir = new File(CoreConfig.getSessionProvider().getAddressBookPath());
                if (dir.exists()) {
                    File[] files = dir.listFiles();
                    if (files != null && files.length > 0) {
                        for (File f : files) {
                            String fileName = f.getName();
                            // Every file except the four names listed here is passed to
                            // FileEncryptor.encryptFile with a null second argument. For example,
                            // in a directory holding addressbook.db and x.tmp, only x.tmp is
                            // passed on.
                            if (!TextUtils.equals(fileName, "addressbook.zip") && !TextUtils.equals(fileName, "addressbook.dat") && !TextUtils.equals(fileName, "addressbook.db") && !TextUtils.equals(fileName, "addressbook.sql")) {
                                if (f.exists()) {
                                    FileEncryptor fileEncryptor = new FileEncryptor();
                                    fileEncryptor.encryptFile(f.getPath(), null);
                                }
                            }
                        }
                    }
                }
            }
            // Ids 11, 31, 33 and 34 are all in hiddenModuleIds. So they set their application
            // flags above but never appear in the grid.
            if (!hiddenModuleIds.contains(id)) {
                moduleMenus.add(createModuleMenu(module));

                // Records that the approval module got a grid entry, so the block after the loop
                // does not add a second one.
                if (id == ModuleItemType.ModuleItemTypeApproval.getValue())
                    isAddApproval = true;
            }
        }

        // Runs when approval was missing from the list or filtered out as hidden. It appends an
        // approval entry at the end from the cached registration, so after a build the grid always
        // contains approval.
        if(!isAddApproval)
        {
            MenuInfo menuInfo = new MenuInfo();
            int id = ModuleItemType.ModuleItemTypeApproval.getValue();
            // Relies on init having registered approval. The entry built here carries only id,
            // name, icon, list type and class, with no nums, url or image href.
            CacheModule cacheModule = moduleCache.get(id);


            menuInfo.setId(id);
            menuInfo.setName(cacheModule.moduleName);
            menuInfo.setImageRes(cacheModule.moduleIcon);
            menuInfo.setListType(FEEnum.toListRequestType(id));
            menuInfo.setIntentClass(cacheModule.moduleClass);

            moduleMenus.add(menuInfo);
        }

    }

    /**
     * Rebuilds the bottom menus from the current user's settings, keeping the order of those
     * settings. When the user has no settings, it uses the fixed order Message, Associate,
     * Application, Contact, Mine.
     */
    public void loadBottomMenus() {
        // The list is cleared before the context check. If the context is gone, the method returns
        // with an empty list.
        if (!bottomMenus.isEmpty()) {
            bottomMenus.clear();
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }

        // Requires the context to be the FEApplication instance and a current user to be set.
        List<MainMenu> menus = ((FEApplication) context).getCurrentUser().getBottomMenu();
        if (MiscUtils.isCollectionEmpty(menus)) {
            bottomMenus.add(BottomMenu.Message.toMenu());
            bottomMenus.add(BottomMenu.Associate.toMenu());
            bottomMenus.add(BottomMenu.Application.toMenu());
            bottomMenus.add(BottomMenu.Contact.toMenu());
            bottomMenus.add(BottomMenu.Mine.toMenu());
        } else {
            // Ids that match no case are skipped. For example, ["1003", "1001", "1009"] gives
            // Application then Message. A repeated id adds a duplicate entry.
            for (MainMenu item : menus) {
                switch (item.id) {
                    case "1001":
                        bottomMenus.add(BottomMenu.Message.toMenu());
                        break;
                    case "1002":
                        bottomMenus.add(BottomMenu.Associate.toMenu());
                        break;
                    case "1003":
                        bottomMenus.add(BottomMenu.Application.toMenu());
                        break;
                    case "1004":
                        bottomMenus.add(BottomMenu.Contact.toMenu());
                        break;
                    case "1005":
                        bottomMenus.add(BottomMenu.Mine.toMenu());
                        break;
                }
            }
        }
    }

    /**
     * Rebuilds the collaboration sub-menus from the sub-modules listed under the collaboration
     * module's id.
     */
    private void loadCollaborationMenus(Map<String, List<SubModule>> subModules) {
        if (!collaborationMenus.isEmpty()) {
            collaborationMenus.clear();
        }

        // With no map at all, or no entry for collaboration below, it falls back to the three
        // sub-menus with ids 0, 1 and 4. Their names are approval_todo, approval_done and
        // approval_sended.
        if (subModules == null) {
            collaborationMenus.add(createSubMenu(0));
            collaborationMenus.add(createSubMenu(1));
            collaborationMenus.add(createSubMenu(4));

        } else {
            // The map is keyed by the collaboration type's int value written as a decimal string.
            List<SubModule> subModuleList = subModules.get(ModuleItemType.ModuleItemTypeCollaboration.getValue() + "");
            if (MiscUtils.isCollectionEmpty(subModuleList)) {
                collaborationMenus.add(createSubMenu(0));
                collaborationMenus.add(createSubMenu(1));
                collaborationMenus.add(createSubMenu(4));
            } else {
                // Keeps the server's order. A sub-module with a non-numeric id becomes id -1 and
                // therefore gets no name from createSubMenu.
                for (SubModule item : subModuleList) {
                    collaborationMenus.add(createSubMenu(parseId(item.id)));
                }
            }
        }
    }

    /**
     * Only ids 0, 1, 4, 23, 24 and 25 get a name. Any other id still gets its id, count, image
     * href and list type, but the name is left unset.
     */
    private MenuInfo createSubMenu(int id) {
        MenuInfo menu = new MenuInfo();
        if (id == 0) {
            menu.setName(MiscUtils.getStringById(R.string.approval_todo));
        } else if (id == 1) {
            menu.setName(MiscUtils.getStringById(R.string.approval_done));
        } else if (id == 4) {
            menu.setName(MiscUtils.getStringById(R.string.approval_sended));
        } else if (id == 23) {
            menu.setName(MiscUtils.getStringById(R.string.approval_jijian));
        } else if (id == 24) {
            menu.setName(MiscUtils.getStringById(R.string.approval_pingjian));
        } else if (id == 25) {
            menu.setName(MiscUtils.getStringById(R.string.approval_yuejian));
        }

        menu.setId(id);
        // Each sub-menu starts with the count string -1 and an empty image href, since no server
        // data is attached here.
        menu.setNums("-1");
        menu.setImageHref("");
        // The list type is derived from the id by FEEnum, the same way as for module menus.
        menu.setListType(FEEnum.toListRequestType(id));

        return menu;
    }

    /**
     * Copies the server fields onto a menu item. It then takes the activity class and icon from
     * the cached registration for the id, or from defaultModule when there is none.
     */
    private MenuInfo createModuleMenu(Module module) {
        MenuInfo menu = new MenuInfo();
        int moduleId = parseId(module.id);
        menu.setId(moduleId);
        menu.setName(module.name);
        menu.setNums(module.nums);
        menu.setImageHref(module.imageHref);
        menu.setListType(FEEnum.toListRequestType(moduleId));
        menu.setIcon(module.getIcon());
        menu.setUrl(module.getUrl());
        // A cache entry registered with a null class, such as the mailbox or address book entries
        // in init, still wins over defaultModule. That id therefore gets a null intent class.
        CacheModule cacheModule = moduleCache.get(moduleId);
        if (cacheModule != null) {
            menu.setIntentClass(cacheModule.moduleClass);
            // A cached icon value of 0 is treated as no icon, so the default module's icon is used
            // instead. The news entry, for example, keeps its own icon.
            menu.setImageRes(cacheModule.moduleIcon == 0 ? defaultModule.moduleIcon : cacheModule.moduleIcon);
        } else {
            menu.setIntentClass(defaultModule.moduleClass);
            menu.setImageRes(defaultModule.moduleIcon);
        }
        return menu;
    }

    /**
     * Returns -1 for null, empty or non-numeric input, and for values outside int range. For
     * example, "31" gives 31 and "abc" gives -1.
     */
    private int parseId(String id) {
        int moduleId = -1;
        try {
            moduleId = Integer.parseInt(id);
        } catch (Exception e) {
        }
        return moduleId;
    }

    /**
     * Compares ids as strings, so a server id of "031" does not match 31. Returns false until
     * updateModules has supplied a non-empty list.
     */
    public boolean hasModule(int moduleId) {
        if (MiscUtils.isCollectionEmpty(this.installedModules)) {
            Logger.logDebug("Has not install module.");
            return false;
        }

        for (Module module : installedModules) {
            if (TextUtils.equals(module.id, moduleId + ""))
                return true;
        }
        return false;
    }

    /**
     * Returns the native flag of the first module whose id string matches. An id that is not
     * present gives false, the same result as a non-native module.
     */
    public boolean isNativeModule(int moduleId) {
        if (MiscUtils.isCollectionEmpty(this.installedModules)) {
            Logger.logDebug("Has not install any module.");
            return false;
        }

        for (Module module : installedModules) {
            if (TextUtils.equals(module.id, moduleId + ""))
                return module.isNative();
        }
        return false;
    }

    /**
     * Returns the first module whose id string matches the decimal form of moduleId, or null when
     * none matches or no list is stored yet.
     */
    public Module getModule(int moduleId) {
        if (MiscUtils.isCollectionEmpty(this.installedModules)) {
            Logger.logDebug("Has not install any module.");
            return null;
        }

        for (Module module : installedModules) {
            if (TextUtils.equals(module.id, moduleId + ""))
                return module;
        }
        return null;
    }

    /**
     * Reads the bottom menus as last loaded and does not trigger the lazy load. Before
     * getBottomMenus or loadBottomMenus has run, it returns false.
     */
    public boolean hasAssociateMenu() {
        for (MenuInfo item : bottomMenus) {
            // The string 1002 is the menuType of BottomMenu.Associate.
            if (TextUtils.equals(item.mainMenuType, "1002")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Empties all three lists in place. The next getBottomMenus call reloads the bottom menus,
     * while the other two lists wait for updateModules.
     */
    public void clearMenus() {
        bottomMenus.clear();
        moduleMenus.clear();
        collaborationMenus.clear();
    }

    /**
     * Falls back to the default web view class for unregistered ids. A registered entry with a
     * null class returns null rather than the fallback.
     */
    public Class getModuleClass(int moduleId) {
        CacheModule cacheModule = moduleCache.get(moduleId);
        return cacheModule == null ? defaultModule.moduleClass : cacheModule.moduleClass;
    }

    /**
     * Unlike getModuleClass, this returns null for an unregistered id and never falls back to
     * defaultModule.
     */
    public CacheModule getCacheModule(int moduleType) {
        return moduleCache.get(moduleType);
    }

    /**
     * Linear scan of the ids last passed to setFilterIds.
     */
    public boolean containsFilterId(int id) {
        if (!MiscUtils.isCollectionEmpty(filterIds)) {
            for (int itemId : filterIds) {
                if (itemId == id) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Lets callers check whether init ran and the context has not been collected before calling
     * methods that dereference it.
     */
    public boolean isContextAlive() {
        return contextRef != null && contextRef.get() != null;
    }

    /**
     * Must run before updateModules or any cache lookup. Calling it again replaces the cache with
     * a fresh one and rebuilds defaultModule.
     */
    public void init(Context context) {
        this.contextRef = new WeakReference<>(context);
        this.moduleCache = new SparseArray<>();
        // Module names come from this array by fixed index, up to index 15, so the array needs at
        // least 16 entries.
        String[] moduleNames = context.getResources().getStringArray(R.array.extend_modules);
        //新建协作
        {
            // Each block below registers one module type under its ModuleItemType value. A later
            // put with the same key would replace an earlier one.
            int key = ModuleItemType.ModuleItemTypeNewCollaboration.getValue();
            moduleCache.put(key, new CacheModule.Builder()
                    .moduleId(key)
                    .moduleName(moduleNames[12])
                    .moduleIcon(R.drawable.icon_header_newcollaboration_fe)
                    .moduleClass(NewCollaborationActivity.class)
                    .moduleItemType(ModuleItemType.ModuleItemTypeNewCollaboration)
                    .create());
        }

        //会议管理
        {
            int key = ModuleItemType.ModuleItemTypeMeeting.getValue();
            moduleCache.put(key, new CacheModule.Builder()
                    .moduleId(key)
                    .moduleName(moduleNames[2])
                    .moduleIcon(R.drawable.icon_meeting_fe)
                    .moduleClass(MeetingList.class)
                    .moduleItemType(ModuleItemType.ModuleItemTypeMeeting)
                    .create());
        }

        //新建表单
        {
            // Registered without a name, so a menu built from this entry by id alone would have no
            // name.
            int key = ModuleItemType.ModuleItemTypeNewForm.getValue();
            moduleCache.put(key, new CacheModule.Builder()
                    .moduleId(key)
                    .moduleClass(FormListActivity.class)
                    .moduleIcon(R.drawable.icon_header_newform_fe)
                    .moduleItemType(ModuleItemType.ModuleItemTypeNewForm)
                    .create());
        }

        //新建工作报告
        {
            int key = ModuleItemType.ModuleItemTypeReport.getValue();
            moduleCache.put(key, new CacheModule.Builder()
                    .moduleId(key)
                    .moduleName(moduleNames[3])
                    .moduleIcon(R.drawable.icon_report_fe)
                    .moduleClass(ReportListActivity.class)
                    .moduleItemType(ModuleItemType.ModuleItemTypeReport)
                    .create());
        }

        //新建工作计划
        {
            int key = ModuleItemType.ModuleItemTypeWorkPlan.getValue();
            moduleCache.put(key, new CacheModule.Builder()
                    .moduleId(key)
                    .moduleName(moduleNames[4])
                    .moduleIcon(R.drawable.work_plan)
                    .moduleClass(WorkPlanListActivity.class)
                    .moduleItemType(ModuleItemType.ModuleItemTypeWorkPlan)
                    .create());
        }

        //新建手写板
        {
            // This entry and the following entries with a null class register the type with no
            // name, icon or activity class.
            int key = ModuleItemType.ModuleItemTypeHandWrite.getValue();
            moduleCache.put(key, new CacheModule.Builder()
                    .moduleId(key)
                    .moduleClass(null)
                    .moduleItemType(ModuleItemType.ModuleItemTypeHandWrite)
                    .create());
        }

       //考勤历史
        {
            int key = ModuleItemType.ModuleItemTypeLocationHistory.getValue();
            moduleCache.put(key, new CacheModule.Builder()
                    .moduleId(key)
                    .moduleClass(null)
                    .moduleItemType(ModuleItemType.ModuleItemTypeLocationHistory)
                    .create());
        }
        //收件箱
        {
            int key = ModuleItemType.ModuleItemTypeINBOX.getValue();
            moduleCache.put(key, new CacheModule.Builder()
                    .moduleId(key)
                    .moduleClass(null)
                    .moduleItemType(ModuleItemType.ModuleItemTypeINBOX)
                    .create());
        }

       //发件箱
        {
            int key = ModuleItemType.ModuleItemTypeOUTBOX.getValue();
            moduleCache.put(key, new CacheModule.Builder()
                    .moduleId(key)
                    .moduleClass(null)
                    .moduleItemType(ModuleItemType.ModuleItemTypeOUTBOX)
                    .create());
        }

        //草稿箱
        {
            int key = ModuleItemType.ModuleItemTypeDRAFTBOX.getValue();
            moduleCache.put(key, new CacheModule.Builder()
                    .moduleId(key)
                    .moduleClass(null)
                    .moduleItemType(ModuleItemType.ModuleItemTypeDRAFTBOX)
                    .create());
        }

        //通讯录
        {
            int key = ModuleItemType.ModuleItemTypeNewAddressBook.getValue();
            moduleCache.put(key, new CacheModule.Builder()
                    .moduleId(key)
                    .moduleClass(null)
                    .moduleItemType(ModuleItemType.ModuleItemTypeNewAddressBook)
                    .create());
        }

        //知识库
        {
            int key = ModuleItemType.ModuleItemTypeKnowledge.getValue();
            moduleCache.put(key, new CacheModule.Builder()
                    .moduleId(key)
                    .moduleName(moduleNames[6])
                    .moduleIcon(R.drawable.knowledge_icon)
                    .moduleClass(KnowledgeActivity.class)
                    .moduleItemType(ModuleItemType.ModuleItemTypeKnowledge)
                    .create());
        }

         //投票
        {
            int key = ModuleItemType.ModuleItemTypeVote.getValue();
            moduleCache.put(key, new CacheModule.Builder()
                    .moduleId(key)
                    .moduleName(moduleNames[7])
                    .moduleIcon(R.drawable.vote_icon)
                    .moduleClass(VoteActivity.class)
                    .moduleItemType(ModuleItemType.ModuleItemTypeVote)
                    .create());
        }

        //日程安排
        {
            int key = ModuleItemType.ModuleItemTypeSchedule.getValue();
            moduleCache.put(key, new CacheModule.Builder()
                    .moduleId(key)
                    .moduleName(moduleNames[8])
                    .moduleIcon(R.drawable.btn_schedule_icon)
                    .moduleClass(ScheduleActivity.class)
                    .moduleItemType(ModuleItemType.ModuleItemTypeSchedule)
                    .create());
        }

        //活动
        {
            int key = ModuleItemType.ModuleItemTypeActivity.getValue();
            moduleCache.put(key, new CacheModule.Builder()
                    .moduleId(key)
                    .moduleName(moduleNames[9])
                    .moduleIcon(R.drawable.huodong)
                    .moduleClass(ActivityListActivity.class)
                    .moduleItemType(ModuleItemType.ModuleItemTypeActivity)
                    .create());
        }

        //头条
        {
            int key = ModuleItemType.ModuleItemTypeHeadlinesActivity.getValue();
            moduleCache.put(key, new CacheModule.Builder()
                    .moduleId(key)
                    .moduleName(moduleNames[10])
                    .moduleIcon(R.drawable.btn_newheadline_icon)
                    .moduleClass(TouTiaoActivity.class)
                    .moduleItemType(ModuleItemType.ModuleItemTypeHeadlinesActivity)
                    .create());
        }

         //新闻
        {
            int key = ModuleItemType.ModuleItemTypeNews.getValue();
            moduleCache.put(key, new CacheModule.Builder()
                    .moduleId(key)
                    .moduleName(moduleNames[1])
                    .moduleClass(NewsListActivity.class)
                    .moduleIcon(R.drawable.bottom_notice_fe_news)
                    .moduleItemType(ModuleItemType.ModuleItemTypeNews)
                    .create());
        }

        //公告
        {
            int key = ModuleItemType.ModuleItemTypeAnnouncement.getValue();
            moduleCache.put(key, new CacheModule.Builder()
                    .moduleId(key)
                    .moduleName(moduleNames[0])
                    .moduleClass(AnnouncementListActivity.class)
                    .moduleIcon(R.drawable.bottom_notice_fe_announcement)
                    .moduleItemType(ModuleItemType.ModuleItemTypeAnnouncement)
                    .create());
        }

        //审批
        {
            // The approval entry reuses name index 12, the same index as the new collaboration
            // entry. buildModuleMenus relies on this registration when it appends approval.
            int key = ModuleItemType.ModuleItemTypeApproval.getValue();
            moduleCache.put(key, new CacheModule.Builder()
                    .moduleId(key)
                    .moduleName(moduleNames[12])
                    .moduleClass(ApprovalCollaborationListActivity.class)
                    .moduleIcon(R.drawable.btn_approval_icon)
                    .moduleItemType(ModuleItemType.ModuleItemTypeApproval)
                    .create());
        }

        //内部邮件
        {
            int key = ModuleItemType.ModuleItemTypeMail.getValue();
            moduleCache.put(key, new CacheModule.Builder()
                    .moduleId(key)
                    .moduleName(moduleNames[14])
                    .moduleClass(MailBoxHomeActivity.class)
                    .moduleIcon(R.drawable.icon_mail)
                    .moduleItemType(ModuleItemType.ModuleItemTypeMail)
                    .create());
        }

        //dudu
        {
            int key = ModuleItemType.ModuleItemTypedudu.getValue();
            moduleCache.put(key, new CacheModule.Builder()
                    .moduleId(key)
                    .moduleName(moduleNames[13])
                    .moduleClass(DuduActivity.class)
                    .moduleIcon(R.drawable.iconfont_dudu)
                    .moduleItemType(ModuleItemType.ModuleItemTypedudu)
                    .create());
        }

         //签到
        {
            int key = ModuleItemType.ModuleItemTypeLocation.getValue();
            moduleCache.put(key, new CacheModule.Builder()
                    .moduleId(key)
                    .moduleName(moduleNames[5])
                    .moduleIcon(R.drawable.icon_wqt_fe)
                    .moduleClass(LocationSignActivity.class)
                    .moduleItemType(ModuleItemType.ModuleItemTypeLocation)
                    .create());
        }

         //CRM
        {
            int key = ModuleItemType.ModuleItemTypeCRM.getValue();
            moduleCache.put(key, new CacheModule.Builder()
                    .moduleId(key)
                    .moduleName(moduleNames[11])
                    .moduleClass(CRMActivity.class)
                    .moduleIcon(R.drawable.btn_crm_icon)
                    .moduleItemType(ModuleItemType.ModuleItemTypeCRM)
                    .create());
        }

         //薪资条
        {
            int key = ModuleItemType.ModuleItemTypeSalary.getValue();
            moduleCache.put(key, new CacheModule.Builder()
                    .moduleId(key)
                    .moduleName(moduleNames[15])
                    .moduleClass(SalaryListActivity.class)
                    .moduleIcon(R.drawable.icon_salary)
                    .moduleItemType(ModuleItemType.ModuleItemTypeSalary)
                    .create());
        }

        //默认webview
        {
            // Built last and kept outside moduleCache. It backs every id without a registration
            // with the default web view class and a generic icon.
            int key = ModuleItemType.ModuleItemTypeDefault.getValue();
            defaultModule = new CacheModule.Builder()
                    .moduleId(key)
                    .moduleIcon(R.drawable.iconfont_wutumoshi)
                    .moduleClass(DefaultWebViewActivity.class)
                    .moduleItemType(ModuleItemType.ModuleItemTypeDefault)
                    .create();
        }
    }

    /**
     * Fixed bottom navigation entries. Each one carries a title string resource, a normal icon, a
     * pressed icon, and the id string that loadBottomMenus and hasAssociateMenu match against.
     */
    private enum BottomMenu {
        Message(R.string.message_title, R.drawable.bottom_message_fe, R.drawable.bottom_message_on_fe, "1001"),
        Associate(R.string.message_cyrcle_title, R.drawable.bottom_item_fe, R.drawable.bottom_item_on_fe, "1002"),
        Application(R.string.work_title, R.drawable.bottom_extend_fe, R.drawable.bottom_extend_on_fe, "1003"),
        Contact(R.string.the_contact_title, R.drawable.bottom_notice_fe, R.drawable.bottom_notice_on_fe, "1004"),
        Mine(R.string.personal_title, R.drawable.bottom_personal, R.drawable.bottom_personal_on, "1005");


        private final int name;
        private final int iconNormal;
        private final int iconPress;
        private final String menuType;

        BottomMenu(int name, int iconNormal, int iconPress, String menuType) {
            this.name = name;
            this.iconNormal = iconNormal;
            this.iconPress = iconPress;
            this.menuType = menuType;
        }

        /**
         * Builds a new MenuInfo on each call, so entries in the bottom list are never shared
         * between rebuilds. The title is resolved to text here, at build time.
         */
        public MenuInfo toMenu() {
            MenuInfo menu = new MenuInfo();
            menu.setName(MiscUtils.getStringById(this.name));
            menu.setImageRes(this.iconNormal);
            menu.setChooseOnImageRes(this.iconPress);
            menu.mainMenuType = menuType;
            return menu;
        }
    }

    /**
     * Holder class for the singleton. The JVM creates INSTANCE when getInstance first touches this
     * class, and class initialization makes that creation happen once even across threads.
     */
    private static class SingletonHolder {
        private static ModuleRegister INSTANCE = new ModuleRegister();
    }
}
