/*
 * Checks that HeaderBean's toString prints its type, and that equals and hashCode follow the type
 * field: two beans typed http are equal with equal hashes, while a bean typed none differs.
 */
package com.ixronor.vpn.service.v2ray.data.model;

import static org.junit.Assert.*;

import org.junit.Test;

public class HeaderBeanTest {
    @Test
    public void toStringAndEqualityUseTheType() {
        HeaderBean bean = new HeaderBean();
        bean.type = "http";
        HeaderBean same = new HeaderBean();
        same.type = "http";
        HeaderBean other = new HeaderBean();
        other.type = "none";
        assertEquals("HeaderBean(type=http)", bean.toString());
        assertEquals(bean, same);
        assertEquals(bean.hashCode(), same.hashCode());
        assertNotEquals(bean, other);
    }
}
