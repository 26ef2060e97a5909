package com.qihoo.jiagu.dao;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** One entity class stored in a table of its name; its fields are the columns and "id" the key. */
public class AbstractDao<T> {
    private final DaoMaster master;
    private final Class<T> type;
    private final List<Field> fields = new ArrayList<>();

    public AbstractDao(DaoMaster master, Class<T> type) {
        this.master = master;
        this.type = type;
        for (Field f : type.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
                f.setAccessible(true);
                fields.add(f);
            }
        }
        master.execSQL("CREATE TABLE IF NOT EXISTS " + getTablename() + " (" + fields.stream()
                .map(f -> f.getName() + (f.getName().equals("id") ? (f.getType() == String.class ? " TEXT PRIMARY KEY" : " INTEGER PRIMARY KEY") : ""))
                .collect(Collectors.joining(", ")) + ")");
    }

    public static String decode(String s) {
        return s;
    }

    public String getTablename() {
        return type.getSimpleName();
    }

    public void insertOrReplace(T entity) {
        write("INSERT OR REPLACE", entity, fields);
    }

    public void insertWithoutSettingPk(T entity) {
        write("INSERT", entity, fields.stream().filter(f -> !f.getName().equals("id")).collect(Collectors.toList()));
    }

    public void insert(T entity) {
        if (fields.stream().anyMatch(f -> f.getName().equals("id") && f.getType() == String.class)) {
            write("INSERT", entity, fields);
        } else {
            insertWithoutSettingPk(entity);
        }
    }

    public void update(T entity) {
        insertOrReplace(entity);
    }

    public T load(Object id) {
        return queryBuilder().where(new Property("id").eq(id)).unique();
    }

    public void rawUpdate(String sql, Object... args) {
        master.execSQL(sql, args);
    }

    public List<T> loadAll() {
        return queryBuilder().list();
    }

    public QueryBuilder queryBuilder() {
        return new QueryBuilder();
    }

    private void write(String verb, T entity, List<Field> cols) {
        String sql = verb + " INTO " + getTablename() + " (" + cols.stream().map(Field::getName).collect(Collectors.joining(", "))
                + ") VALUES (" + cols.stream().map(f -> "?").collect(Collectors.joining(", ")) + ")";
        Object[] values = new Object[cols.size()];
        try {
            for (int i = 0; i < cols.size(); i++) {
                values[i] = cols.get(i).get(entity);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(sql, e);
        }
        master.execSQL(sql, values);
    }

    public class QueryBuilder {
        private final List<Object[]> conditions = new ArrayList<>();

        public QueryBuilder where(Object[]... conditions) {
            this.conditions.addAll(Arrays.asList(conditions));
            return this;
        }

        public T unique() {
            List<T> all = list();
            return all.isEmpty() ? null : all.get(0);
        }

        public List<T> list() {
            String sql = "SELECT * FROM " + getTablename() + (conditions.isEmpty() ? "" : " WHERE "
                    + conditions.stream().map(c -> (String) c[0]).collect(Collectors.joining(" AND ")));
            List<T> out = new ArrayList<>();
            synchronized (master) {
                try (PreparedStatement ps = master.connection.prepareStatement(sql)) {
                    for (int i = 0; i < conditions.size(); i++) {
                        ps.setObject(i + 1, conditions.get(i)[1]);
                    }
                    ResultSet rs = ps.executeQuery();
                    while (rs.next()) {
                        out.add(read(rs));
                    }
                } catch (SQLException | ReflectiveOperationException e) {
                    throw new IllegalStateException(sql, e);
                }
            }
            return out;
        }
    }

    /** Fills a new entity from the current row by column name. */
    public T read(ResultSet rs) throws SQLException, ReflectiveOperationException {
        T entity = type.getDeclaredConstructor().newInstance();
        for (Field f : fields) {
            Object v = rs.getObject(f.getName());
            if (v == null) {
                continue;
            }
            Class<?> t = f.getType();
            if (t == int.class || t == Integer.class) {
                v = ((Number) v).intValue();
            } else if (t == long.class || t == Long.class) {
                v = ((Number) v).longValue();
            } else if (t == String.class) {
                v = v.toString();
            }
            f.set(entity, v);
        }
        return entity;
    }
}
