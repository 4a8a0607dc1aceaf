/*
 * Holds one industry's code and three name strings, read and written through plain getters and
 * setters.
 */
package com.talrotia.nsscore.model;

/**
 * Industry base data.
 */
public class IndustryBaseInfo {

    /**
     * The fields are public, so callers can skip the setters. Each starts as an empty string
     * rather than null, and a setter stores whatever it is given, null included.
     */
    public String _code = "", _tcName = "", _enName = "", _scName = "";

    public IndustryBaseInfo()
    {
    }

    public String getCode()
    {
        return _code;
    }

    public String getEnName()
    {
        return _enName;
    }

    public String getScName()
    {
        return _scName;
    }

    public String getTcName()
    {
        return _tcName;
    }

    public void setCode(String code)
    {
        _code = code;
    }

    public void setEnName(String enName)
    {
        _enName = enName;
    }

    public void setScName(String scName)
    {
        _scName = scName;
    }

    public void setTcName(String tcName)
    {
        _tcName = tcName;
    }
}
