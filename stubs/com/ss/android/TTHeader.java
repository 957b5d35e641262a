// Stand-in for the account SDK's HTTP header: a name and a value.
package com.ss.android;

public class TTHeader {
    private final String name;
    private final String value;

    public TTHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
