/*
 * Data holder for one Config row: an id plus a name–value pair, each an unchecked string that
 * stays null until its setter is called.
 */
package com.qihoo.jiagu.db;

/** A row of table Config. */
public class Config {
    private String id;
    private String name;
    private String value;

    public Config() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
