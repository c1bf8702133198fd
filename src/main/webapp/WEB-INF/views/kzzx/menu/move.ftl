<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>菜单移动</title></head>
<body><h1>菜单移动</h1></body>
</html>
