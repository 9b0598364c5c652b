/*
 * Holds a response with an int code and a nested DataBean that carries an int type and a list of
 * claimKeys strings. Both classes are plain getter and setter holders, and the outer toString
 * nests the inner one.
 */
package com.dornenex.healthu.entity;

import java.util.List;

public class WifiDataClaimedByOthersBean
{
  private int code;
  private DataBean data;

  public int getCode() { return code; }

  public DataBean getData() { return data; }

  public void setCode(int code) { this.code = code; }

  public void setData(DataBean data) { this.data = data; }

  @Override
  public String toString()
  {
    return "WifiDataClaimedByOthersBean{" +
            "code=" + code +
            ", data=" + data +
            '}';
  }

  public static class DataBean
  {
    private int type;
    /**
     * Null when never set, and List.toString prints it as [a, b].
     */
    private List<String> claimKeys;

    public List<String> getClaimKeys() { return claimKeys; }

    public int getType() { return type; }

    public void setClaimKeys(List<String> claimKeys) { this.claimKeys = claimKeys; }

    public void setType(int type) { this.type = type; }

    @Override
    public String toString()
    {
      return "DataBean{" +
              "type=" + type +
              ", claimKeys=" + claimKeys +
              '}';
    }
  }
}
