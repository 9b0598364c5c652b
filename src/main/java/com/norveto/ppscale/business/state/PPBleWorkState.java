package com.norveto.ppscale.business.state;

/**
 * Ble Work State
 * Ble 所有的动作状态
 */
public enum PPBleWorkState {

    //Search Start status
    // 搜索开始
    PPBleWorkStateSearching,

    // Search-with timeout state
    // 搜索超时状态
    PPBleWorkSearchTimeOut,

    // Search canceled
    // 搜索取消
    PPBleStateSearchCanceled,

    // Search failed
    // 搜索失败
    PPBleStateSearchFailed,

    // Connecting device status
    // 连接设备状态
    PPBleWorkStateConnecting,

    // Device connected
    // 设备连接上
    PPBleWorkStateConnected,

    // Device disconnect status
    // 设备断开连接
    PPBleWorkStateDisconnected,

    // Can send command status
    // 可以发送数据的状态
    PPBleWorkStateWritable,

    // Can connect to device
    // 可以链接设备的状态
    PPBleWorkStateConnectable

}
