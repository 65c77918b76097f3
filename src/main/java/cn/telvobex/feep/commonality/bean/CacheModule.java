package cn.telvobex.feep.commonality.bean;

import cn.telvobex.feep.core.common.FEEnum;

/**
 * A module known to the app: its id, name, icon and the screen that opens it.
 */
public class CacheModule {
    public int moduleId;
    public String moduleName;
    public int moduleIcon;
    public Class moduleClass;
    public FEEnum.ModuleItemType moduleItemType;

    public static class Builder {
        private final CacheModule module = new CacheModule();

        public Builder moduleId(int moduleId) {
            module.moduleId = moduleId;
            return this;
        }

        public Builder moduleName(String moduleName) {
            module.moduleName = moduleName;
            return this;
        }

        public Builder moduleIcon(int moduleIcon) {
            module.moduleIcon = moduleIcon;
            return this;
        }

        public Builder moduleClass(Class moduleClass) {
            module.moduleClass = moduleClass;
            return this;
        }

        public Builder moduleItemType(FEEnum.ModuleItemType moduleItemType) {
            module.moduleItemType = moduleItemType;
            return this;
        }

        public CacheModule create() {
            return module;
        }
    }
}
