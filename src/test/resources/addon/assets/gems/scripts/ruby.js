@TC.Material(name = "ruby", stackSize = 30, sell = 150, rarity = "red")
function addRecipes(craftery)
{
	print("Ruby: recipes gathered");
}

function onRegistered()
{
	print("Ruby: registered as " + Item.getRegistryName());
}

function describeStackStats(lines, player)
{
}

function describeStack(lines, player)
{
}
