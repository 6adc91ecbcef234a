/*
 * Registers a villager-based humanoid trader and, on the client, a renderer with ear and armor
 * layers. On the first func_70934_b call, ensureTrades builds the trade list lazily, pricing goods
 * in golden coins with random counts and falling back to vanilla items when certain optional items
 * are absent. A sale through func_70933_a starts a 40-tick countdown that func_70619_bc uses to
 * refill used-up trades. The class also sets its own AI tasks, a flat melee hit from its
 * attack-damage attribute, its sounds, its loot table and a fixed display name.
 */
package net.k2k.newfantasyadditions.entity;

import java.util.Random;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.entity.render.LayerElfEars;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIMoveIndoors;
import net.minecraft.entity.ai.EntityAIOpenDoor;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntityElfTrader extends ElementsNewFantasyAdditionsMod.ModElement {
	public static final int ENTITYID = 22;

	public EntityElfTrader(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 28);
	}

	@Override
	public void initElements() {
		// Uses the same tracker and egg values as the archer's entry.
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("new_fantasy_additions", "elf_trader"), 176).name("elf_trader")
				.tracker(64, 3, true).egg(-5716614, -3889373).build());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> {
			RenderBiped customRender = new RenderBiped(renderManager, new ModelBiped(), 0.5f) {
				protected ResourceLocation func_110775_a(Entity entity) {
					// Reads the private texture field directly, which works because the nested
					// class is inside this one.
					return ((EntityCustom) entity).texture;
				}
			};
			customRender.func_177094_a(new LayerElfEars(customRender));
			// This armor layer subclass replaces the layer's two models with biped models built
			// with 0.5 and 1.0.
			customRender.func_177094_a(new LayerBipedArmor(customRender) {
				@Override
				protected void func_177177_a() {
					this.field_177189_c = new ModelBiped(0.5F);
					this.field_177186_d = new ModelBiped(1.0F);
				}
			});
			return customRender;
		});
	}

	public static class EntityCustom extends EntityVillager {
		private ResourceLocation texture;
		/**
		 * Null means the list is not built yet; ensureTrades fills it once and later calls return
		 * early, so each trader keeps one fixed set of prices.
		 */
		private MerchantRecipeList customTrades = null;
		/**
		 * Ticks left before a restock; 0 means no countdown is running.
		 */
		private int restockTime;
		private static final ResourceLocation[] TEXTURES = new ResourceLocation[]{
			new ResourceLocation("new_fantasy_additions:textures/entity/elf/elf_1.png"),
			new ResourceLocation("new_fantasy_additions:textures/entity/elf/elf_2.png")
		};


		public EntityCustom(World world) {
			super(world);
			this.func_70105_a(0.6f, 1.8f);
			this.field_70178_ae = false;
			this.func_94061_f(false);
			this.func_110163_bv();
			// Picked once from the entity's random, one of two textures.
			this.texture = TEXTURES[this.field_70146_Z.nextInt(TEXTURES.length)];
		}

		@Override
		public void func_70645_a(DamageSource cause) {
			super.func_70645_a(cause);
		}

		/**
		 * Builds the whole trade list in one pass. Counts use nextInt(n) + k, which gives k to
		 * k+n-1, and every roll draws from the trader's own random in the order written.
		 */
		private void ensureTrades() {
			if (customTrades != null)
				return;
			customTrades = new MerchantRecipeList();
			Random rand = this.field_70146_Z;

			// Resolve items lazily
			Item goldenCoin = Item.func_111206_d("new_fantasy_additions:golden_coin");
			Item rawMagicRagout = Item.func_111206_d("new_fantasy_additions:raw_magic_ragout");
			Item silverCarrot = Item.func_111206_d("new_fantasy_additions:silver_carrot");
			Item silverApple = Item.func_111206_d("new_fantasy_additions:silver_apple");
			Item healingHerbs = Item.func_111206_d("new_fantasy_additions:healing_herbs");
			Item healingSalve = Item.func_111206_d("new_fantasy_additions:healing_salve");
			Item elixir = Item.func_111206_d("new_fantasy_additions:elixir");
			Item purificationScroll = Item.func_111206_d("new_fantasy_additions:scroll_of_purification");
			Item scroll = Item.func_111206_d("waystones:bound_scroll");

			// Optional DA item
			Item glowBerry = Item.func_111206_d("da:glow_berry");
			if (glowBerry == null)
				glowBerry = Items.field_151172_bF;

			// Without the bound scroll item, the last coin trade sells the purification scroll
			// instead.
			if (scroll == null)
				scroll = purificationScroll;

			Item longbowWood = Item.func_111206_d("spartanweaponry:longbow_wood");
			if (longbowWood == null)
				longbowWood = Items.field_151031_f;
			Item longbowLeather = Item.func_111206_d("spartanweaponry:longbow_leather");
			if (longbowLeather == null)
				longbowLeather = Items.field_151031_f;

			// Golden coin trades
			customTrades.add(new MerchantRecipe(new ItemStack(glowBerry, rand.nextInt(11) + 8),
					new ItemStack(goldenCoin, rand.nextInt(2) + 1)));
			// Sells 3 to 4 coins for 5 to 6 berries, while the trade above buys 8 to 18 berries
			// for 1 to 2 coins.
			customTrades.add(new MerchantRecipe(new ItemStack(goldenCoin, rand.nextInt(2) + 3),
					new ItemStack(glowBerry, rand.nextInt(2) + 5)));
			customTrades.add(new MerchantRecipe(new ItemStack(goldenCoin, rand.nextInt(7) + 3),
					new ItemStack(silverCarrot, rand.nextInt(2) + 2)));
			// A silver apple costs 8 to 26 coins and the ragout below costs 8 to 20.
			customTrades.add(new MerchantRecipe(new ItemStack(goldenCoin, rand.nextInt(19) + 8),
					new ItemStack(silverApple, rand.nextInt(2) + 1)));
			customTrades.add(new MerchantRecipe(new ItemStack(goldenCoin, rand.nextInt(13) + 8),
					new ItemStack(rawMagicRagout, rand.nextInt(2) + 1)));
			customTrades.add(new MerchantRecipe(new ItemStack(goldenCoin, rand.nextInt(4) + 2),
					new ItemStack(healingHerbs, rand.nextInt(2) + 3)));
			customTrades.add(new MerchantRecipe(new ItemStack(goldenCoin, rand.nextInt(4) + 2),
					new ItemStack(healingSalve, rand.nextInt(2) + 1)));
			// The elixir costs 13 to 39 coins, the widest range here; the scroll trade below asks
			// 15 to 38 coins for 3 to 4 scrolls.
			customTrades.add(new MerchantRecipe(new ItemStack(goldenCoin, rand.nextInt(27) + 13),
					new ItemStack(elixir, rand.nextInt(2) + 1)));
			customTrades.add(new MerchantRecipe(new ItemStack(goldenCoin, rand.nextInt(5) + 4),
					new ItemStack(Items.field_151114_aO, rand.nextInt(2) + 1)));
			customTrades.add(new MerchantRecipe(new ItemStack(goldenCoin, rand.nextInt(24) + 15),
					new ItemStack(scroll, rand.nextInt(2) + 3)));

			// Enchanted bows (one third each: vanilla bow, wooden longbow, leather longbow)
			Item bow = rand.nextInt(3) == 0 ? Items.field_151031_f : (rand.nextBoolean() ? longbowWood : longbowLeather);
			// Each enchanted item is a fresh single stack, enchanted in place with 10 and true and
			// then priced: the bow at 11 to 28 coins, helmet 4 to 12, chestplate 6 to 16, leggings
			// 5 to 13 and boots 3 to 10.
			ItemStack enchantedBow = new ItemStack(bow);
			EnchantmentHelper.func_77504_a(rand, enchantedBow, 10, true);
			customTrades.add(new MerchantRecipe(new ItemStack(goldenCoin, rand.nextInt(18) + 11), enchantedBow));

			// Enchanted armor
			ItemStack enchantedHelmet = new ItemStack(Items.field_151024_Q);
			EnchantmentHelper.func_77504_a(rand, enchantedHelmet, 10, true);
			customTrades.add(new MerchantRecipe(new ItemStack(goldenCoin, rand.nextInt(9) + 4), enchantedHelmet));

			ItemStack enchantedChestplate = new ItemStack(Items.field_151027_R);
			EnchantmentHelper.func_77504_a(rand, enchantedChestplate, 10, true);
			customTrades.add(new MerchantRecipe(new ItemStack(goldenCoin, rand.nextInt(11) + 6), enchantedChestplate));

			ItemStack enchantedLeggings = new ItemStack(Items.field_151026_S);
			EnchantmentHelper.func_77504_a(rand, enchantedLeggings, 10, true);
			customTrades.add(new MerchantRecipe(new ItemStack(goldenCoin, rand.nextInt(9) + 5), enchantedLeggings));

			ItemStack enchantedBoots = new ItemStack(Items.field_151021_T);
			EnchantmentHelper.func_77504_a(rand, enchantedBoots, 10, true);
			customTrades.add(new MerchantRecipe(new ItemStack(goldenCoin, rand.nextInt(8) + 3), enchantedBoots));
		}

		@Override
		public MerchantRecipeList func_70934_b(EntityPlayer player) {
			// The list is built on first use, so no prices are rolled for a trader until this is
			// first asked for its trades.
			ensureTrades();
			return this.customTrades;
		}

		/**
		 * The parent restocks only its own list, so this one restocks here: 40 ticks after a sale, once
		 * no one is trading, each sold-out trade gets 2 to 12 more uses.
		 */
		@Override
		protected void func_70619_bc() {
			super.func_70619_bc();
			// The restockTime > 0 guard keeps the count from going below zero, and the
			// pre-decrement runs the loop on the tick it reaches 0, once per countdown. Two
			// nextInt(6) rolls plus 2 favour middle values, with 7 the most likely.
			if (!this.func_70940_q() && this.restockTime > 0 && --this.restockTime == 0)
				for (MerchantRecipe recipe : this.customTrades)
					if (recipe.func_82784_g())
						recipe.func_82783_a(this.field_70146_Z.nextInt(6) + this.field_70146_Z.nextInt(6) + 2);
		}

		@Override
		public void func_70933_a(MerchantRecipe recipe) {
			super.func_70933_a(recipe);
			// Each sale resets the count to 40, so after a run of sales the refill waits until 40
			// ticks after the last one.
			this.restockTime = 40;
		}

		@Override
		public ITextComponent func_145748_c_() {
			// Every trader returns the same fixed text from this method.
			return new net.minecraft.util.text.TextComponentString("Elf");
		}

		@Override
		protected void func_184651_r() {
			// Adds these tasks at priorities 1 to 7 on top of the ones the parent sets.
			super.func_184651_r();
			this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true, new Class[0]));
			this.field_70714_bg.func_75776_a(2, new EntityAIWander(this, 0.8));
			this.field_70714_bg.func_75776_a(3, new EntityAILookIdle(this));
			this.field_70714_bg.func_75776_a(4, new EntityAISwimming(this));
			this.field_70714_bg.func_75776_a(5, new EntityAIOpenDoor(this, true));
			this.func_70661_as().func_189566_q().func_186321_b(true);
			this.field_70714_bg.func_75776_a(6, new EntityAIMoveIndoors(this));
			this.field_70714_bg.func_75776_a(7, new EntityAIOpenDoor(this, false));
			this.func_70661_as().func_189566_q().func_186321_b(true);
		}

		/**
		 * Melee hit: it returns false when there is no target or no attack-damage attribute.
		 * Otherwise it deals the attribute's value, 3.0 after func_110147_ax, as damage sourced
		 * from this trader, and returns what the target's func_70097_a reports.
		 */
		@Override
		public boolean func_70652_k(Entity entityIn) {
			if (entityIn == null)
				return false;
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				return false;
			float f = (float) this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
			return entityIn.func_70097_a(DamageSource.func_76358_a(this), f);
		}

		@Override
		public EnumCreatureAttribute func_70668_bt() {
			return EnumCreatureAttribute.UNDEFINED;
		}

		@Override
		protected boolean func_70692_ba() {
			return false;
		}

		@Override
		public SoundEvent func_184639_G() {
			// The ambient, hurt and death sounds are looked up by name in the mod's own namespace.
			return net.minecraft.util.SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:elf_ambient"));
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource damageSource) {
			return net.minecraft.util.SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:elf_hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return net.minecraft.util.SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:elf_death"));
		}

		@Override
		protected float func_70599_aP() {
			return 1.0f;
		}

		@Override
		protected ResourceLocation func_184647_J() {
			return new ResourceLocation("new_fantasy_additions", "entities/elf_trader");
		}

		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();

			// Unlike the archer's version, this one sets no field_188791_g value.
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null) {
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
			}
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null) {
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(40.0D);
			}

			// Register attack damage if missing, then set it to 3.0
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null) {
				// Registering it first ensures that the func_110148_a call on the next line
				// returns non-null.
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			}
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3.0D);
		}
	}
}
