/*
 * Stand-in for the Realm database (in memory): how a string condition compares letter case.
 */
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
