/*
 * Registers a DBFlow database named by NAME at schema version VERSION through the @Database
 * annotation.
 */
package cn.telvobex.feep.dbmodul.database;

import com.raizlabs.android.dbflow.annotation.Database;

/**
 *  manage the database and version
 */

@Database(name = FeepOADataBase.NAME,version = FeepOADataBase.VERSION)
public class FeepOADataBase {
    public static final String NAME = "FeepDB";

    public static final int VERSION = 1;

}
