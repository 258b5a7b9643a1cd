package com.zenraria;

/**
 * One entry of a scheme spinner: the server's scheme id and the name the spinner shows.
 */
public class SchemePojo {
    String id;
    String name;

    public SchemePojo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    /**
     * ArrayAdapter shows this text.
     */
    @Override
    public String toString() {
        return name;
    }
}
