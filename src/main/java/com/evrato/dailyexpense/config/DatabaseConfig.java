/*
 * Holds two constants only; changing DATABASE_NAME makes every helper open a different file.
 */
package com.evrato.dailyexpense.config;

/**
 * Every database helper opens the same file under this name and version.
 */
public class DatabaseConfig {
    public static final String DATABASE_NAME = "dailyexpense.db";
    public static final int DATABASE_VERSION = 1;
}
