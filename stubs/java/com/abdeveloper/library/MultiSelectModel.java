// Stand-in for the MultiSelectDialog library: one selectable entry, an id and a display name.
package com.abdeveloper.library;

public class MultiSelectModel {

    private final int id;
    private final String name;

    public MultiSelectModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
