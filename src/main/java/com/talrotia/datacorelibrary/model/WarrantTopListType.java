/*
 * Three warrant top-list kinds, CALL, PUT and WAR_INL, with no fields or methods.
 */
package com.talrotia.datacorelibrary.model;

public enum WarrantTopListType {
    CALL,PUT,WAR_INL
}
