/*
 * Stand-in for the Realm database (in memory): a query over a table or over earlier results.
 * Conditions are joined by AND; or() starts another alternative in the current group;
 * beginGroup()/endGroup() bracket a group that counts as one condition.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private interface Condition {
        boolean matches(Object row);
    }

    /** Alternatives joined by OR, each a list of conditions joined by AND. */
    private static class Group implements Condition {
        final List<List<Condition>> alternatives = new ArrayList<>();

        Group() {
            alternatives.add(new ArrayList<Condition>());
        }

        void add(Condition condition) {
            alternatives.get(alternatives.size() - 1).add(condition);
        }

        @Override
        public boolean matches(Object row) {
            for (List<Condition> all : alternatives) {
                boolean match = true;
                for (Condition condition : all) {
                    match = match && condition.matches(row);
                }
                if (match) {
                    return true;
                }
            }
            return false;
        }
    }

    private final Class<E> clazz;
    private final List<? extends RealmObject> source;
    private final Deque<Group> groups = new ArrayDeque<>();
    private Field sortField;

    RealmQuery(Class<E> clazz, List<? extends RealmObject> source) {
        this.clazz = clazz;
        this.source = source;
        groups.push(new Group());
    }

    public RealmQuery<E> equalTo(String fieldName, final Integer value) {
        final Field field = Realm.field(clazz, fieldName);
        if (!isNumber(field.getType())) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a number.");
        }
        groups.peek().add(new Condition() {
            @Override
            public boolean matches(Object row) {
                return Realm.equalValues(Realm.read(field, row), value);
            }
        });
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, final String value, final Case casing) {
        final Field field = Realm.field(clazz, fieldName);
        if (field.getType() != String.class) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a string.");
        }
        groups.peek().add(new Condition() {
            @Override
            public boolean matches(Object row) {
                String stored = (String) Realm.read(field, row);
                if (stored == null || value == null) {
                    return stored == value;
                }
                return casing == Case.INSENSITIVE ? stored.equalsIgnoreCase(value) : stored.equals(value);
            }
        });
        return this;
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group());
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().alternatives.add(new ArrayList<Condition>());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new IllegalStateException("endGroup() without beginGroup()");
        }
        Group group = groups.pop();
        groups.peek().add(group);
        return this;
    }

    /**
     * Sorts the results by the field, ascending.
     */
    public RealmQuery<E> sort(String fieldName) {
        sortField = Realm.field(clazz, fieldName);
        return this;
    }

    /**
     * findAll gives a fixed list of the rows matched at this call, unlike Realm, whose
     * RealmResults update themselves as later transactions change the data.
     */
    public RealmResults<E> findAll() {
        if (groups.size() != 1) {
            throw new IllegalStateException("beginGroup() without endGroup()");
        }
        Group conditions = groups.peek();
        List<E> rows = new ArrayList<>();
        for (RealmObject row : source) {
            if (conditions.matches(row)) {
                // The result holds the stored row objects themselves, not copies. Setting a field
                // on one outside a write transaction here silently changes the stored data,
                // whereas Realm throws for a managed object changed outside a transaction.
                rows.add(clazz.cast(row));
            }
        }
        if (sortField != null) {
            Collections.sort(rows, new Comparator<E>() {
                @Override
                @SuppressWarnings("unchecked")
                public int compare(E a, E b) {
                    Comparable<Object> x = (Comparable<Object>) Realm.read(sortField, a);
                    Object y = Realm.read(sortField, b);
                    if (x == null || y == null) {
                        return x == null ? (y == null ? 0 : -1) : 1;
                    }
                    return x.compareTo(y);
                }
            });
        }
        return new RealmResults<>(clazz, rows);
    }

    /**
     * The first match, or null when nothing matches.
     */
    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    static boolean isNumber(Class<?> type) {
        return type == int.class || type == long.class || type == short.class || type == byte.class
                || type == float.class || type == double.class || Number.class.isAssignableFrom(type);
    }
}
