/*
 * Holds app-wide flags and counters in one instance created when the class loads; getInstance
 * always returns it, and callers read and write the public fields directly.
 */
package com.seltalio.dpt.utils;

/**
 * 全局变量单例
 */
public class SingleNum {
	// 标记更新检测是否进行过
	// 0表示未检测 1表示正在检测 2表示已检测
	public int ISCHECKUPDATE = 0;

	// 是否检测过地区数据
	public boolean hasRegionData ;

	// 购物车数量，未登录时也有，起始值都为0
	public int shopCartNumber = 0;

	// 城市位置提示弹窗是否弹
    public boolean cityAlert= true;

    // 标记维修机构第一次切换城市
    public int repairShopListFirst = 0;

	private static SingleNum single = new SingleNum();

	static public SingleNum getInstance() {
		return single;
	}

	private SingleNum() {
	}
}
