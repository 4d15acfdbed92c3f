/*
 * Table names and SQLite CREATE statements for the local message, address and category tables. IF
 * NOT EXISTS lets each statement run again without error.
 */
package com.dravania.www.common;

/**
 * Define string CONSTANTS about tables: table names and create statements.
 */
public class SPTableConstanct {

    public static final String TABLE_NAME_CATEGORY = "tp_goods_category";
    public static final String TABLE_NAME_ADDRESS = "sp_address";
    public static final String TABLE_NAME_MESSAGE = "tp_message";

    /**
     * receiver_time defaults to the current local time and is_read to 0. Only id auto-increments
     * as the primary key.
     */
    public static final String CREATE_TABLE_MESSAGE = "CREATE TABLE IF NOT EXISTS tp_message("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "title STRING NOT NULL, "
            + "message STRING NOT NULL , "
            + "msg_id INTEGER ,"
            + "receiver_time TIMESTAMP default (datetime('now', 'localtime')) ,"
            + "is_read INTEGER DEFAULT 0 "
            + ") ";

    /**
     * Area rows link to their parent through parent_id at a given level, and id carries no primary
     * key or uniqueness constraint.
     */
    public static final String CREATE_TABLE_ADDRESS = "CREATE TABLE IF NOT EXISTS sp_address("
            + "id integer, "
            + "name text NOT NULL, "
            + "parent_id integer NOT NULL , "
            + "level integer NOT NULL"
            + ") ";

    /**
     * Same id, name, parent and level shape as the address table, plus image, hot flag and sort
     * order columns.
     */
    public static final String CREATE_TABLE_CATEGORY = "CREATE TABLE IF NOT EXISTS tp_goods_category("
            + "id integer, "
            + "name STRING NOT NULL, "
            + "parent_id INTEGER NOT NULL , "
            + "level INTEGER NOT NULL ,"
            + "image STRING ,"
            + "is_hot INTEGER , "
            + "sort_order INTEGER"
            + ") ";

}
