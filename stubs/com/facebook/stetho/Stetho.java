// Stand-in for the Stetho debug bridge (com.facebook.stetho): there is no Chrome DevTools bridge here, so initialize opens nothing.
package com.facebook.stetho;

import android.content.Context;

public class Stetho {

    public static InitializerBuilder newInitializerBuilder(Context context) {
        return new InitializerBuilder();
    }

    public static InspectorModulesProvider defaultInspectorModulesProvider(Context context) {
        return new InspectorModulesProvider() {
        };
    }

    public static void initialize(Initializer initializer) {
    }

    public static class InitializerBuilder {
        public InitializerBuilder enableWebKitInspector(InspectorModulesProvider provider) {
            return this;
        }

        public Initializer build() {
            return new Initializer();
        }
    }

    public static class Initializer {
    }
}
