/*
 * Models one node of a menu tree: string fields for its own id, its parent's id, a name, a
 * sequence value, a code, a URL and a memo, plus a list of child nodes of the same type. A tree
 * can be described either by PARENT_ID links or by nesting through children; the class keeps both
 * side by side and does nothing to make them agree.
 */
package com.synotor.ftz.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 菜单树Bean
 */
@SuppressWarnings("all")
public class FunctionBean implements Serializable {

  public static final long serialVersionUID = 1L;
  private String FUNCTION_ID;
  private String PARENT_ID;
  private String NAME;
  private String SEQ;
  private String CODE;
  private String URL;
  private String MEMO;

  /**
   * Null until setChildren is called; the setter stores the list reference itself, so later
   * changes to that list show up in this node.
   */
  private List<FunctionBean> children;

  public List<FunctionBean> getChildren() {
    return children;
  }

  public void setChildren(List<FunctionBean> children) {
    this.children = children;
  }

  public String getFUNCTION_ID() {
    return FUNCTION_ID;
  }

  public void setFUNCTION_ID(String FUNCTION_ID) {
    this.FUNCTION_ID = FUNCTION_ID;
  }

  public String getPARENT_ID() {
    return PARENT_ID;
  }

  public void setPARENT_ID(String PARENT_ID) {
    this.PARENT_ID = PARENT_ID;
  }

  public String getNAME() {
    return NAME;
  }

  public void setNAME(String NAME) {
    this.NAME = NAME;
  }

  public String getSEQ() {
    return SEQ;
  }

  public void setSEQ(String SEQ) {
    this.SEQ = SEQ;
  }

  public String getCODE() {
    return CODE;
  }

  public void setCODE(String CODE) {
    this.CODE = CODE;
  }

  public String getURL() {
    return URL;
  }

  public void setURL(String URL) {
    this.URL = URL;
  }

  public String getMEMO() {
    return MEMO;
  }

  public void setMEMO(String MEMO) {
    this.MEMO = MEMO;
  }

  @Override
  public String toString() {
    // Printing a node prints its whole subtree through the list's own toString, so the output
    // grows with the tree, and a node listed among its own descendants would recurse without end.
    return "FunctionBean{" +
            "FUNCTION_ID='" + FUNCTION_ID + '\'' +
            ", PARENT_ID='" + PARENT_ID + '\'' +
            ", NAME='" + NAME + '\'' +
            ", SEQ='" + SEQ + '\'' +
            ", CODE='" + CODE + '\'' +
            ", URL='" + URL + '\'' +
            ", MEMO='" + MEMO + '\'' +
            ", children=" + children +
            '}';
  }
}
