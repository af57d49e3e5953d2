package moe.xing.network;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Stand-in for the moe.xing network library's response envelope, written from its callers:
 * {"ret":"1","err_type":"","err_msg":"","data":...}. ret "1" is success.
 */
public class BaseBean implements Serializable {
    @SerializedName("ret")
    private String ret;
    @SerializedName("err_type")
    private String errType;
    @SerializedName("err_msg")
    private String errMsg;

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public String getErrType() {
        return errType;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
