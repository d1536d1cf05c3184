/*
 * Empty serializable type with no fields or methods of its own.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;

public class NewsItemZhuanTiBean implements Serializable {
}
