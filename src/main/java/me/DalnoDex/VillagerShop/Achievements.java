/*
 * Lists each unlockable achievement with the key segment used in config paths, the message shown
 * on unlock and the experience granted.
 */
package me.DalnoDex.VillagerShop;

public enum Achievements {

	LocalShop("LocalShop", "You opened the LocalShop for the First Time! You get 50 EXP", 50),
	Coins("Coins", "You have found how you see your coins! You get 25 EXP", 25),
	NPCClick("NPCClick", "You opened the Villager Shop For The First Time! You get 150 EXP", 150),
	BlockShop("BlockShop", "You opened the BlockShop for the First Time! You get 50 EXP",50),
	FoodShop("FoodShop", "You opened the FoodShop for the First Time! You get 50 EXP",50),
	EnchantmentShop("EnchantmentShop", "You opened the EnchantmentShop for the First Time! You get 50 EXP",50),
	ArmorShop("ArmorShop", "You opened the ArmorShop for the First Time! You get 50 EXP",50),
	OreShop("OreShop", "You opened the OreShop for the First Time! You get 50 EXP",50),
	FarmShop("FarmShop", "You opened the FarmShop for the First Time! You get 50 EXP",50),
	FirstBuy("FirstBuy", "You bought something for the First Time! You get 250 EXP",250),
	ToolShop("ToolShop", "You opened the PickaxeShop for the First Time! You get 50 EXP",50);
	
	/**
	 * Used verbatim as a config key segment, so changing it leaves earlier unlocks under a key
	 * hasAchievement no longer checks, and players would earn it again.
	 */
	String name;
	String text;
	/**
	 * This amount is what Player.giveExp receives on unlock; the figure inside each text is
	 * written separately and is not derived from it.
	 */
	int exp;
	
	Achievements(String name, String text, int exp) {
		this.name = name;
		this.text = text;
		this.exp = exp;
	}
	
	public String getName() {
		return name;
	}
	
	public String getText() {
		return text;
	}
	
	public int getExp() {
		return exp;
	}
}
