/*
 * Plain data for one purchasable item handed to BasePay.pay; the constructor leaves extCode unset,
 * so it stays 0 unless assigned.
 */
package org.hq.config;

public class GameProps
{
	public int id;
	public String name;
	public int price;
	public int num;
	public String desc;
	public String code;
	public int extCode;

	public GameProps(int id, String name, int price, int num, String desc, String code)
	{
		this.id = id;
		this.name = name;
		this.price = price;
		this.num = num;
		this.desc = desc;
		this.code = code;
	}
}
