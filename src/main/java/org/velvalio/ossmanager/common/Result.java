/*
 * Uniform response wrapper that the static factories fill in: code 1 with message "success" and
 * optional data for success, code 0 with a caller-supplied message and no data for errors. The
 * fields are private and have no setters, so the factories are the only way to set them.
 */
package org.velvalio.ossmanager.common;

/**
 * @Description: 统一返回结果
 */
public class Result<T> {

    /*
     * 状态码：1 成功，0 失败
     */
    private Integer code;

    /*
     * 提示信息
     */
    private String msg;

    /*
     * 返回数据
     */
    private T data;

    public static <T> Result<T> success() {
        // Delegates with null data, so success responses without a payload still carry code 1 and
        // "success".
        return success(null);
    }

    public static <T> Result<T> success(T data) {
        Result<T> result = new Result<>();
        result.code = 1;
        result.msg = "success";
        result.data = data;
        return result;
    }

    /**
     * Leaves data null, so callers can tell an error only from code 0 and the message text.
     */
    public static <T> Result<T> error(String msg) {
        Result<T> result = new Result<>();
        result.code = 0;
        result.msg = msg;
        return result;
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
