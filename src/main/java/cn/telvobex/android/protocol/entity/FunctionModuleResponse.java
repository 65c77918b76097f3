package cn.telvobex.android.protocol.entity;

import cn.telvobex.android.protocol.model.Module;
import cn.telvobex.android.protocol.model.SubModule;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;
import java.util.Map;

public class FunctionModuleResponse extends ResponseContent {
    private List<Module> modules;
    private List<Integer> patches;
    private Map<String, List<SubModule>> moduleChildren;

    public List<Module> getModules() {
        return modules;
    }

    public List<Integer> getPatches() {
        return patches;
    }

    public Map<String, List<SubModule>> getModuleChildren() {
        return moduleChildren;
    }
}
