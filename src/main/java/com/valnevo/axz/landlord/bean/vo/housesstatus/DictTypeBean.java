/*
 * Dictionary entry with key, value, name and id, plus an isCheck flag that starts false; clone
 * returns a shallow copy.
 */
package com.valnevo.axz.landlord.bean.vo.housesstatus;

import java.io.Serializable;

import lombok.Data;

@Data
public class DictTypeBean implements Cloneable, Serializable {

    private String dictValue;
    private String name;
    private String id;
    private String dictKey;
    private boolean isCheck = false;

    /**
     * These accessors are written by hand, and Lombok skips generating a method that already
     * exists.
     */
    public void setCheck( boolean check ) {
        isCheck = check;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Copies by Object.clone, so the copy shares the same String references. On
     * CloneNotSupportedException it prints the stack trace and returns null.
     */
    @Override public Object clone() {
        DictTypeBean dictTypeBean;
        try
        {
            dictTypeBean = (DictTypeBean) super.clone();
        }
        catch ( CloneNotSupportedException e )
        {
            e.printStackTrace();
            dictTypeBean = null;
        }
        return dictTypeBean;
    }
}
