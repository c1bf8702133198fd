<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>菜单编辑</title></head>
<body><h1>菜单编辑</h1></body>
</html>
