// Stand-in for the MagicSpells plug-in: its mana handler alone, holding each player's mana.
package com.nisovin.magicspells;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class MagicSpells
{
	public static final ManaHandler mana = new ManaHandler();

	public static class ManaHandler
	{
		private final Map<Player, Integer> mana = new HashMap<>();

		public void setMana(Player player, int amount)
		{
			mana.put(player, amount);
		}

		/** True when the player has at least that much mana. */
		public boolean hasMana(Player player, int amount)
		{
			return mana.getOrDefault(player, 0) >= amount;
		}
	}
}
