/*
 * Joins the filters' texts with " AND "; a null or empty array gives "".
 */
package kd.fi.fcc.common.utils;

import kd.bos.orm.query.QFilter;

import org.apache.commons.lang3.StringUtils;

/**
 * 字符串工具
 */
public class FccStringUtils {

    /**
     * 过滤条件文本，以 AND 连接；无条件时为空串
     */
    public static String toQFiltersString(QFilter[] filters) {
        return filters == null ? "" : StringUtils.join(filters, " AND ");
    }
}
