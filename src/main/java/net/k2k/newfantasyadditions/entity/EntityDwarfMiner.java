/*
 * Adds a trading dwarf mob built on the vanilla villager, together with its spawn-egg entry,
 * client renderer and a hand-built model. initElements queues an entity entry, and preInit, on the
 * client only, binds EntityCustom to a RenderLiving that uses Modeldwarfminer and one texture.
 * EntityCustom swaps the villager's trades for its own list, built on first request with randomly
 * rolled amounts. Two methods share a restock counter: func_70933_a starts it after each trade,
 * and func_70619_bc counts it down and refills trades that are used up. The model draws six root
 * parts and swings the limbs each frame from the values it is given.
 */
package net.k2k.newfantasyadditions.entity;

import java.util.Random;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.RenderLiving;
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
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntityDwarfMiner extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Passed to id() together with the dwarf_miner resource location when the entry is built in
	 * initElements.
	 */
	public static final int ENTITYID = 18;

	public EntityDwarfMiner(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 25);
	}

	@Override
	public void initElements() {
		// The builder is wrapped in a lambda and added to elements.entities, so nothing is built
		// until that list is consumed.
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("new_fantasy_additions", "dwarf_miner"), ENTITYID).name("dwarf_miner")
				.tracker(64, 3, true).egg(-10668271, -6128061).build());
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void preInit(FMLPreInitializationEvent event) {
		// Every EntityCustom is drawn with the same model and texture; the 0.5f passed with the
		// model is a fixed argument, not scaled per entity.
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class,
				renderManager -> new RenderLiving(renderManager, new Modeldwarfminer(), 0.5f) {
					@Override
					protected ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("new_fantasy_additions:textures/entity/dwarf_miner.png");
					}
				});
	}

	public static class EntityCustom extends EntityVillager {
		// Trade list, built lazily on first request
		private MerchantRecipeList customTrades = null;
		/**
		 * Counts down in func_70619_bc; only func_70933_a sets it above zero, so it stays 0 until
		 * the first trade.
		 */
		private int restockTime;

		public EntityCustom(World world) {
			super(world);

			// Basic setup
			func_70105_a(0.6f, 1.8f);
			field_70178_ae = false;
			func_94061_f(false);

			// never despawn
			func_110163_bv();

			// default hands/head
			func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(Items.field_151035_b, 1)); // iron pickaxe
			func_184201_a(EntityEquipmentSlot.HEAD, new ItemStack(Items.field_151028_Y, 1)); // iron helmet
		}

		@Override
		public void func_70645_a(DamageSource cause) {
			super.func_70645_a(cause);
		}

		// --------------------------------------------------------
		// CUSTOM TRADE LIST
		// --------------------------------------------------------
		private void ensureTrades() {
			// The list is rolled only once per entity, so prices stay fixed from then on and every
			// player sees the same list.
			if (customTrades != null)
				return;
			customTrades = new MerchantRecipeList();
			// Draws from the entity's own random, so each dwarf rolls its own amounts and
			// different dwarves can charge different prices.
			Random rand = this.field_70146_Z;

			// --- get custom items ---
			Item goldenCoin = Item.func_111206_d("new_fantasy_additions:golden_coin");
			Item rawToadMeat = Item.func_111206_d("new_fantasy_additions:raw_toad_meat");
			Item cookedToadMeat = Item.func_111206_d("new_fantasy_additions:cooked_toad_meat");
			Item healingSalve = Item.func_111206_d("new_fantasy_additions:healing_salve");
			Item elixir = Item.func_111206_d("new_fantasy_additions:elixir");
			Item bronzeNugget = Item.func_111206_d("new_fantasy_additions:bronze_nugget");
			Item steelNugget = Item.func_111206_d("new_fantasy_additions:steel_nugget");
			Item bronzePick = Item.func_111206_d("new_fantasy_additions:bronze_pickaxe");
			Item steelPick = Item.func_111206_d("new_fantasy_additions:steel_pickaxe");

			// --- raw ore, falling back to vanilla ore blocks ---
			Item rawIron = Item.func_111206_d("suikerawore:raw_iron");
			// If the lookup gives null, the vanilla block's item is used, so this trade and the
			// next one always have an input item.
			if (rawIron == null)
				rawIron = Item.func_150898_a(Blocks.field_150366_p);
			Item rawGold = Item.func_111206_d("suikerawore:raw_gold");
			if (rawGold == null)
				rawGold = Item.func_150898_a(Blocks.field_150352_o);

			// === COMMON TRADES ===
			customTrades
					.add(new MerchantRecipe(new ItemStack(Items.field_151044_h, rand.nextInt(23) + 11), // input
																										// item
							new ItemStack(goldenCoin, rand.nextInt(2) + 1))); // output

			// nextInt(n) gives 0 to n-1, so adding the offset gives a closed range; the coal trade
			// above, for example, takes 11 to 33 of its input.
			customTrades
					.add(new MerchantRecipe(new ItemStack(goldenCoin, rand.nextInt(4) + 2), // input: 2-5 coins
							new ItemStack(Items.field_151044_h, rand.nextInt(9) + 9))); // output: 9-17 coal

			// Costs 1 to 3 coins and gives 1 to 8 of the block's item.
			customTrades.add(new MerchantRecipe(new ItemStack(goldenCoin, rand.nextInt(3) + 1), // input
					new ItemStack(Item.func_150898_a(Blocks.field_150478_aa), rand.nextInt(8) + 1))); // output

			// Takes 5 to 16 raw iron, or the fallback ore item, for 1 or 2 coins.
			customTrades
					.add(new MerchantRecipe(new ItemStack(rawIron, rand.nextInt(12) + 5), // input raw iron
							new ItemStack(goldenCoin, rand.nextInt(2) + 1))); // output

			// Needs only one unit of raw gold for 1 or 2 coins.
			customTrades.add(
					new MerchantRecipe(new ItemStack(rawGold, 1), new ItemStack(goldenCoin, rand.nextInt(2) + 1)));

			// Takes 12 to 38 of its input for 1 or 2 coins.
			customTrades.add(new MerchantRecipe(new ItemStack(Items.field_151137_ax, rand.nextInt(27) + 12), // input
																												// redstone
					new ItemStack(goldenCoin, rand.nextInt(2) + 1)));

			// Takes 5 to 15 raw toad meat.
			customTrades.add(new MerchantRecipe(new ItemStack(rawToadMeat, rand.nextInt(11) + 5), // input
					new ItemStack(goldenCoin, rand.nextInt(2) + 1))); // output

			// === UNCOMMON TRADES ===
			customTrades.add(new MerchantRecipe(new ItemStack(goldenCoin, rand.nextInt(5) + 3), // input
					new ItemStack(Items.field_191525_da, rand.nextInt(16) + 6))); // output: iron nuggets

			// Same price range as the trade above, 3 to 7 coins, here for 6 to 21 of the output.
			customTrades.add(new MerchantRecipe(new ItemStack(goldenCoin, rand.nextInt(5) + 3),
					new ItemStack(Items.field_151074_bl, rand.nextInt(16) + 6))); // gold nuggets

			// Costs 3 to 8 coins and gives 5 to 17 bronze nuggets.
			customTrades
					.add(new MerchantRecipe(new ItemStack(goldenCoin, rand.nextInt(6) + 3), // input
							new ItemStack(bronzeNugget, rand.nextInt(13) + 5))); // output

			// Costs 4 to 9 coins and gives 4 to 13 steel nuggets.
			customTrades
					.add(new MerchantRecipe(new ItemStack(goldenCoin, rand.nextInt(6) + 4), // input
							new ItemStack(steelNugget, rand.nextInt(10) + 4))); // output

			// Costs 2 to 5 coins and gives 1 to 4 cooked toad meat.
			customTrades.add(new MerchantRecipe(new ItemStack(goldenCoin, rand.nextInt(4) + 2),
					new ItemStack(cookedToadMeat, rand.nextInt(4) + 1)));

			// Costs 2 to 5 coins and gives 1 or 2 salves.
			customTrades
					.add(new MerchantRecipe(new ItemStack(goldenCoin, rand.nextInt(4) + 2), // input
							new ItemStack(healingSalve, rand.nextInt(2) + 1))); // output

			// === RARE TRADES ===
			// Rare 1: Elixir — high cost, low amount
			customTrades.add(new MerchantRecipe(new ItemStack(goldenCoin, rand.nextInt(27) + 13), // input
					new ItemStack(elixir, rand.nextInt(2) + 1))); // output

			// Rare 2: Diamonds
			customTrades
					.add(new MerchantRecipe(new ItemStack(goldenCoin, rand.nextInt(28) + 14), // input
							new ItemStack(Items.field_151045_i, rand.nextInt(2) + 1))); // output

			// Rare 3: Emeralds
			customTrades
					.add(new MerchantRecipe(new ItemStack(goldenCoin, rand.nextInt(29) + 15), // input
							new ItemStack(Items.field_151166_bC, rand.nextInt(2) + 1))); // output

			// === LEGENDARY TRADE ===
			Item pick = (rand.nextInt(3) == 0) ? Items.field_151035_b : (rand.nextBoolean() ? bronzePick : steelPick);
			// nextInt(3) == 0 picks the vanilla item one time in three; otherwise nextBoolean
			// splits the rest, so each of the three pickaxes comes up about one time in three.
			ItemStack enchantedPick = new ItemStack(pick);
			net.minecraft.enchantment.EnchantmentHelper.func_77504_a(rand, enchantedPick, 10, true); // level 10
			// Costs 11 to 28 coins.
			customTrades.add(new MerchantRecipe(new ItemStack(goldenCoin, rand.nextInt(18) + 11), // input cost
					enchantedPick)); // output

			// Iron helmet
			ItemStack enchantedHelmet = new ItemStack(Items.field_151028_Y);
			net.minecraft.enchantment.EnchantmentHelper.func_77504_a(rand, enchantedHelmet, 10, true); // level 10
			// Costs 13 to 33 coins; the helmet's enchantments are rolled once, with the rest of
			// the list.
			customTrades.add(new MerchantRecipe(new ItemStack(goldenCoin, rand.nextInt(21) + 13), // input cost
					enchantedHelmet)); // output
		}

		@Override
		public MerchantRecipeList func_70934_b(EntityPlayer player) {
			// Building the list here first means this method never returns null, whichever player
			// asks.
			ensureTrades();
			// The same list object goes to every player, so a trade used by one player counts as
			// used for all of them.
			return customTrades;
		}

		/**
		 * The parent restocks only its own list, so this one restocks here: 40 ticks after a sale, once
		 * no one is trading, each sold-out trade gets 2 to 12 more uses.
		 */
		@Override
		protected void func_70619_bc() {
			super.func_70619_bc();
			// The counter goes down only on ticks when no one is trading and it is still positive,
			// and the restock runs once, on the tick it reaches zero. For example, a sale sets it
			// to 40, and after 40 such ticks the used-up trades refill; a later sale sets it back
			// to 40. Each of the two nextInt(6) calls gives 0 to 5, so the extra uses most often
			// come to 7.
			if (!this.func_70940_q() && this.restockTime > 0 && --this.restockTime == 0)
				for (MerchantRecipe recipe : this.customTrades)
					if (recipe.func_82784_g())
						recipe.func_82783_a(this.field_70146_Z.nextInt(6) + this.field_70146_Z.nextInt(6) + 2);
		}

		@Override
		public void func_70933_a(MerchantRecipe recipe) {
			super.func_70933_a(recipe);
			// Setting the counter again after each trade pushes the restock back, so a player who
			// keeps trading delays it.
			this.restockTime = 40;
		}

		@Override
		public ITextComponent func_145748_c_() {
			// The text is fixed, so every dwarf shows the same name.
			return new TextComponentString("Dwarf Miner");
		}

		@Override
		protected void func_184651_r() {
			// The parent's tasks are added first, and the tasks below join them with their own
			// priorities.
			super.func_184651_r();

			// Targeting system
			this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true));

			// Basic movement AI
			this.field_70714_bg.func_75776_a(2, new EntityAIWander(this, 0.8));
			this.field_70714_bg.func_75776_a(3, new EntityAILookIdle(this));
			this.field_70714_bg.func_75776_a(4, new EntityAISwimming(this));

			// small villager behaviors
			this.field_70714_bg.func_75776_a(5, new EntityAIOpenDoor(this, true));
			this.func_70661_as().func_189566_q().func_186321_b(true);
			this.field_70714_bg.func_75776_a(6, new EntityAIMoveIndoors(this));
			this.field_70714_bg.func_75776_a(7, new EntityAIOpenDoor(this, false));
			this.func_70661_as().func_189566_q().func_186321_b(true);
		}

		// Custom attack
		@Override
		public boolean func_70652_k(Entity entityIn) {
			// When there is no target, or the attribute was never added, the method returns false
			// and deals no damage.
			if (entityIn == null)
				return false;
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				return false;

			// Reads the attribute's current value, which func_110147_ax sets to 4, so an unchanged
			// dwarf deals 4.0 damage per hit.
			float damage = (float) this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
			return entityIn.func_70097_a(DamageSource.func_76358_a(this), damage);
		}

		@Override
		public EnumCreatureAttribute func_70668_bt() {
			return EnumCreatureAttribute.UNDEFINED;
		}

		@Override
		protected boolean func_70692_ba() {
			return false;
		}

		public SoundEvent func_184601_bQ(DamageSource ds) {
			return net.minecraft.util.SoundEvent.field_187505_a
					.func_82594_a(new ResourceLocation("new_fantasy_additions:dwaft_hurt"));
		}

		public SoundEvent func_184615_bR() {
			return net.minecraft.util.SoundEvent.field_187505_a
					.func_82594_a(new ResourceLocation("new_fantasy_additions:dwarf_death"));
		}

		@Override
		protected float func_70599_aP() {
			return 1.0f;
		}

		@Override
		protected ResourceLocation func_184647_J() {
			return new ResourceLocation("new_fantasy_additions", "entities/dwarf_miner");
		}

		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			// Each attribute is changed only if it exists; these three are never added here, so if
			// one is missing it is skipped.
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(12);
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(30);

			// ensure attack damage attribute exists before setting it
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);

			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4);
		}
	}

	public static class Modeldwarfminer extends ModelBase {
		/**
		 * Head, Body, both arms and both legs are the parts drawn in func_78088_a; the four
		 * pickaxe parts are nested under RightArm.
		 */
		private final ModelRenderer Head;
		private final ModelRenderer Body;
		private final ModelRenderer RightArm;
		private final ModelRenderer Pickaxe;
		private final ModelRenderer Pickaxe4_r1;
		private final ModelRenderer Pickaxe3_r1;
		private final ModelRenderer Pickaxe2_r1;
		private final ModelRenderer LeftArm;
		private final ModelRenderer RightLeg;
		private final ModelRenderer LeftLeg;

		public Modeldwarfminer() {
			field_78090_t = 64;
			field_78089_u = 64;

			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, 4.0F, 0.0F);
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F, false));
			// Repeats the box above with 0.4 in place of 0.0, layering a slightly larger shell
			// over the head.
			Head.field_78804_l.add(new ModelBox(Head, 0, 48, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.4F, false));
			Head.field_78804_l.add(new ModelBox(Head, 32, 12, -4.0F, -3.0F, -4.2F, 8, 3, 1, 0.1F, false));
			// This box and the next have zero depth, so they draw as flat planes at the front and
			// back of the head.
			Head.field_78804_l.add(new ModelBox(Head, 0, 30, -4.0F, 0.0F, -4.2F, 8, 8, 0, 0.0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 16, 30, -4.0F, 0.0F, 3.8F, 8, 10, 0, 0.0F, false));

			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 4.0F, 0.0F);
			Body.field_78804_l.add(new ModelBox(Body, 16, 16, -4.0F, 0.0F, -2.0F, 8, 10, 4, 0.0F, false));

			RightArm = new ModelRenderer(this);
			RightArm.func_78793_a(-4.0F, 5.0F, 0.0F);
			RightArm.field_78804_l
					.add(new ModelBox(RightArm, 40, 16, -4.0F, -1.0F, -2.0F, 4, 10, 4, 0.0F, false));

			Pickaxe = new ModelRenderer(this);
			Pickaxe.func_78793_a(0.0F, -1.0F, 0.0F);
			// Hung from RightArm, so the pickaxe moves with that arm's swing instead of being
			// animated on its own.
			RightArm.func_78792_a(Pickaxe);
			Pickaxe.field_78804_l.add(new ModelBox(Pickaxe, 37, 50, -2.5F, 9.5F, -8.0F, 1, 1, 12, 0.0F, false));

			Pickaxe4_r1 = new ModelRenderer(this);
			Pickaxe4_r1.func_78793_a(0.0F, 12.0F, -8.0F);
			Pickaxe.func_78792_a(Pickaxe4_r1);
			// -1.1345 rad is about 65 degrees; the next part uses +1.1345, tilting the two pieces
			// of the head in opposite directions.
			setRotationAngle(Pickaxe4_r1, -1.1345F, 0.0F, 0.0F);
			Pickaxe4_r1.field_78804_l
					.add(new ModelBox(Pickaxe4_r1, 36, 48, -2.5F, -1.0F, -1.0F, 1, 1, 5, 0.1F, false));

			Pickaxe3_r1 = new ModelRenderer(this);
			Pickaxe3_r1.func_78793_a(0.0F, 8.0F, -7.0F);
			Pickaxe.func_78792_a(Pickaxe3_r1);
			setRotationAngle(Pickaxe3_r1, 1.1345F, 0.0F, 0.0F);
			Pickaxe3_r1.field_78804_l
					.add(new ModelBox(Pickaxe3_r1, 36, 55, -2.5F, -1.0F, -1.5F, 1, 1, 5, 0.1F, false));

			Pickaxe2_r1 = new ModelRenderer(this);
			Pickaxe2_r1.func_78793_a(-3.0F, 10.0F, -8.0F);
			Pickaxe.func_78792_a(Pickaxe2_r1);
			// 0.7854 rad is about 45 degrees.
			setRotationAngle(Pickaxe2_r1, 0.7854F, 0.0F, 0.0F);
			Pickaxe2_r1.field_78804_l.add(new ModelBox(Pickaxe2_r1, 52, 57, 0.5F, -1.0F, -1.0F, 1, 2, 2, 0.2F, false));

			LeftArm = new ModelRenderer(this);
			LeftArm.func_78793_a(4.0F, 5.0F, 0.0F);
			// The left arm reuses the right arm's texture region (40, 16) with the mirror flag
			// set, and the left leg does the same with the leg region.
			LeftArm.field_78804_l.add(new ModelBox(LeftArm, 40, 16, 0.0F, -1.0F, -2.0F, 4, 10, 4, 0.0F, true));

			RightLeg = new ModelRenderer(this);
			RightLeg.func_78793_a(-1.9F, 14.0F, 0.0F);
			RightLeg.field_78804_l.add(new ModelBox(RightLeg, 0, 16, -2.0F, 0.0F, -2.0F, 4, 10, 4, 0.0F, false));

			LeftLeg = new ModelRenderer(this);
			LeftLeg.func_78793_a(1.9F, 14.0F, 0.0F);
			LeftLeg.field_78804_l.add(new ModelBox(LeftLeg, 0, 16, -2.0F, 0.0F, -2.0F, 4, 10, 4, 0.0F, true));
		}

		@Override
		public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
				float netHeadYaw, float headPitch, float scale) {
			// Only the six root parts are drawn; the pickaxe parts follow RightArm because they
			// were attached beneath it in the constructor.
			Head.func_78785_a(scale);
			Body.func_78785_a(scale);
			RightArm.func_78785_a(scale);
			LeftArm.func_78785_a(scale);
			RightLeg.func_78785_a(scale);
			LeftLeg.func_78785_a(scale);
		}

		/**
		 * Overwrites all three angles at once; the constructor calls it only for the three pickaxe
		 * sub-parts.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
				float headPitch, float scale, Entity entity) {
			// Base model stuff
			super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

			// --- Head ---
			Head.field_78796_g = netHeadYaw * 0.017453292F;
			Head.field_78795_f = headPitch * 0.017453292F;

			// --- Arms ---
			RightArm.field_78795_f = 0.0F;
			LeftArm.field_78795_f = 0.0F;
			RightArm.field_78808_h = 0.0F;
			LeftArm.field_78808_h = 0.0F;

			// --- Swing arms while walking ---
			float swing = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.6F * limbSwingAmount;
			RightArm.field_78795_f -= swing;
			LeftArm.field_78795_f += swing;

			// --- Legs ---
			RightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
			// Adding pi puts the left leg half a cycle behind the right, and the 1.2 factor gives
			// the legs twice the arms' swing.
			LeftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.2F
					* limbSwingAmount;

			// --- Idle animation (subtle) ---
			if (limbSwingAmount < 0.05F) { // standing still
				// A sine with amplitude 0.08 rad that repeats about every 78.5 ticks (2 pi /
				// 0.08); the side tilt is a fifth of that, at most 0.016 rad.
				float idleSway = MathHelper.func_76126_a(ageInTicks * 0.08F) * 0.08F;
				RightArm.field_78795_f += idleSway;
				LeftArm.field_78795_f -= idleSway;

				// extra small tilt for life
				RightArm.field_78808_h += idleSway * 0.2F;
				LeftArm.field_78808_h -= idleSway * 0.2F;
			}
		}
	}

}
