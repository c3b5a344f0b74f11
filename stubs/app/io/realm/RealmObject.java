/*
 * Stand-in for the Realm database (in memory): the base class of every stored class. Each
 * subclass is one table; its fields are the columns.
 */
package io.realm;

public abstract class RealmObject {
}
