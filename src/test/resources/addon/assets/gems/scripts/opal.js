@TC.Material(name = "opal", stackSize = 10)
function onRegistered()
{
}
