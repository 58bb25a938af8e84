// Stand-in for Minecraft 1.12.2's net.minecraft.block.material.Material (host class; only what the mod calls).
package net.minecraft.block.material;

/**
 * Only some of the game's materials are built here. The flags for burning, tool need and
 * adventure-mode exemption, and the push reaction, are stored but have no getter, and the
 * exemption flag is never set; the game exposes each of them.
 */
public class Material
{
	public static final Material field_151579_a = new MaterialTransparent(MapColor.field_151660_b);
	public static final Material field_151577_b = new Material(MapColor.field_151661_c);
	public static final Material field_151578_c = new Material(MapColor.field_151664_l);
	public static final Material field_151575_d = new Material(MapColor.field_151663_o).func_76226_g();
	public static final Material field_151576_e = new Material(MapColor.field_151665_m).func_76221_f();
	public static final Material field_151573_f = new Material(MapColor.field_151668_h).func_76221_f();
	public static final Material field_151586_h = new MaterialLiquid(MapColor.field_151662_n).func_76225_o();
	public static final Material field_151587_i = new MaterialLiquid(MapColor.field_151656_f).func_76225_o();
	public static final Material field_151585_k = new MaterialLogic(MapColor.field_151669_i).func_76225_o();
	public static final Material field_151582_l = new MaterialLogic(MapColor.field_151669_i).func_76226_g().func_76225_o().func_76231_i();
	public static final Material field_151580_n = new Material(MapColor.field_151659_e).func_76226_g();
	public static final Material field_151581_o = new MaterialTransparent(MapColor.field_151660_b).func_76225_o();
	public static final Material field_151595_p = new Material(MapColor.field_151658_d);
	public static final Material field_151594_q = new MaterialLogic(MapColor.field_151660_b).func_76225_o();
	public static final Material field_151592_s = new Material(MapColor.field_151660_b).func_76219_n();
	public static final Material field_151589_v = new Material(MapColor.field_151669_i).func_76225_o();
	public static final Material field_151588_w = new Material(MapColor.field_151657_g).func_76219_n();
	public static final Material field_151570_A = new Material(MapColor.field_151669_i).func_76219_n().func_76225_o();
	public static final Material field_151571_B = new Material(MapColor.field_151667_k);
	public static final Material field_151569_G = new MaterialLogic(MapColor.field_151659_e).func_76221_f().func_76225_o();

	private boolean canBurn, replaceable, isTranslucent, requiresNoTool = true, isAdventureModeExempt;
	private final MapColor materialMapColor;
	private EnumPushReaction mobilityFlag = EnumPushReaction.NORMAL;

	public Material(MapColor color)
	{
		materialMapColor = color;
	}

	public boolean func_76224_d()
	{
		return false;
	}

	public boolean func_76220_a()
	{
		return true;
	}

	public boolean func_76228_b()
	{
		return true;
	}

	public boolean func_76230_c()
	{
		return true;
	}

	protected Material func_76219_n()
	{
		isTranslucent = true;
		return this;
	}

	protected Material func_76221_f()
	{
		requiresNoTool = false;
		return this;
	}

	protected Material func_76226_g()
	{
		canBurn = true;
		return this;
	}

	public Material func_76231_i()
	{
		replaceable = true;
		return this;
	}

	public boolean func_76222_j()
	{
		return replaceable;
	}

	public boolean func_76218_k()
	{
		return !isTranslucent && func_76230_c();
	}

	protected Material func_76225_o()
	{
		mobilityFlag = EnumPushReaction.DESTROY;
		return this;
	}

	public MapColor func_151565_r()
	{
		return materialMapColor;
	}
}
