/*
 * Holds a header type string, and its equality, hash code and "HeaderBean(type=...)" text all
 * derive from that single field.
 */
package com.ixronor.vpn.service.v2ray.data.model;

import unnamed.StringHelper;

public final class HeaderBean {

    public String type;

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof HeaderBean) {
                HeaderBean other = (HeaderBean)object;
                // Two beans are equal when their type strings are equal. This side's type is
                // dereferenced, so it must be non-null.
                if ((this.type.equals(other.type))) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return type.hashCode();
    }

    @Override
    public final String toString() {
        return StringHelper.appendAndFinish(new StringBuilder("HeaderBean(type="), this.type, ')');
    }
}
